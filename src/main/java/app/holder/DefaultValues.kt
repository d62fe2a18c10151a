package app.holder

/**
 * The base class of ServiceHolder. Nothing in the first commit calls a member of it, so it
 * declares none.
 */
open class DefaultValues
