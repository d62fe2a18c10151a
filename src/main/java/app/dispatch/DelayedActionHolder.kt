package app.dispatch

/**
 * Holds the owner of a delayed action (the tooltip controller whose dismiss task is posted), so
 * the view can cancel that task.
 */
class DelayedActionHolder(@JvmField var target: Any?)
