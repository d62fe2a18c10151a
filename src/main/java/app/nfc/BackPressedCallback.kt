/*
 * Passing true to the superclass creates the callback enabled, so every back press it receives
 * runs onBack.
 */
package app.nfc

import androidx.activity.OnBackPressedCallback

// Back press handler that runs the given action
class BackPressedCallback(private val onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack()
    }
}
