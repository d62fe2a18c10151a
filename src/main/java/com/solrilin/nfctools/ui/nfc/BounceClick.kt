/*
 * Scales the tapped view to 90% over 80 ms and back over another 80 ms. onClick is called at once,
 * not after the animation ends.
 */
package com.solrilin.nfctools.ui.nfc

import android.view.View

/**
 * A click that first shrinks the view a little and springs it back, then runs onClick.
 */
fun View.setOnBounceClickListener(onClick: (View) -> Unit) {
    setOnClickListener { view ->
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
        onClick(view)
    }
}
