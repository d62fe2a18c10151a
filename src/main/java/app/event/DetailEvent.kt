package app.event

/**
 * Base of the events the tag detail screen receives through its ActionDispatcher.
 */
abstract class DetailEvent
