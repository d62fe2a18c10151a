/*
 * Declares a singleton object that has no members and no state.
 */
package app.tag

/**
 * Nothing is stored here and no behaviour is defined.
 */
object ComponentCallbacksHelper
