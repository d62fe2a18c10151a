/*
 * Its only constructor is private, and it declares no members.
 */
package app.store.ui

class NonInstantiable private constructor() {
}
