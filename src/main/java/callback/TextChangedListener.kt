/*
 * One entry point for all text changes, told apart by sourceId.
 */
package callback

/** A binding that handles text changes of its bound views by their callback ids. */
interface TextChangedListener {
    fun _internalCallbackOnTextChanged(sourceId: Int, s: CharSequence, start: Int, before: Int, count: Int)
}
