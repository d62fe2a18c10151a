/*
 * Passes each change's text, start, before and count unchanged to the shared listener, together
 * with the sourceId fixed at creation.
 */
package callback

import androidx.databinding.adapters.TextViewBindingAdapter

/** A text watcher's change callback that hands each change to its binding under [sourceId]. */
class TextChangedCallback(private val listener: TextChangedListener, private val sourceId: Int) :
    TextViewBindingAdapter.OnTextChanged {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
        listener._internalCallbackOnTextChanged(sourceId, s, start, before, count)
}
