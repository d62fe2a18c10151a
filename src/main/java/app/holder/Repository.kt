package app.holder

/**
 * The repository that each ServiceHolder builds. Nothing in the first commit calls a member of it,
 * so it declares none.
 */
class Repository
