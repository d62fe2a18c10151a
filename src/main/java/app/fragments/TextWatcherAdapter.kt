/*
 * Only onTextChanged is forwarded; the before and after callbacks are empty.
 */
package app.fragments

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that runs one function on each text change: either with the changed text and its
 * range, or with no arguments.
 */
class TextWatcherAdapter(
    private val onChanged: (CharSequence?, Int, Int, Int) -> Unit
) : TextWatcher {

    /**
     * Wraps a no-argument function in the four-argument form and discards its result.
     */
    constructor(onChanged: () -> Any?) : this({ _, _, _, _ -> onChanged() })

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs once per edit, with the text already changed.
        onChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}
}
