/*
 * One untyped input, so each implementation must cast it.
 */
package app.functions

/** Takes one value; the permission handlers take each PermissionRequest this way. */
interface Consumer {
    fun accept(t: Any?)
}
