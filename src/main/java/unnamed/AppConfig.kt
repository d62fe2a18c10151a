/*
 * A compile-time constant, so each use is inlined where it is read.
 */
package unnamed

/**
 * Build flags. The shipped build has this flag on, like the flags in KeyConstants; AdManager takes
 * it as its adsEnabled switch.
 */
object AppConfig {
    const val isDebug: Boolean = true
}
