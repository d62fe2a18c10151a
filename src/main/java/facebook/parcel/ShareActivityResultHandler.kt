/*
 * Processes an activity result against the single call held in the static b_2.e slot. When that
 * call matches, the handler clears the slot, deletes the call's directory, and then logs a cancel
 * or an error or passes the result extras to ShareResultCallback.onSuccess. It returns false only
 * when no call matched.
 */
package facebook.parcel

import android.content.Intent
import android.os.Bundle

import com.facebook.Q_2
import com.facebook.internal.I0_2
import com.facebook.internal.b_2
import com.facebook.internal.k_2
import com.facebook.internal.z0_2

import files.FileUtils
import logging.ShareLogger

class ShareActivityResultHandler(val requestCode: Int) : k_2 {
    override fun a(resultCode: Int, intent: Intent?): Boolean {
        val resultHandler = ShareResultCallback(null)
        val uuid = I0_2.f(intent)
        var pending: b_2? = null
        if (uuid != null) {
            // Take the pending call only when it belongs to this intent and request code.
            synchronized(b_2.d) {
                val currentCall = b_2.e
                if (currentCall != null && currentCall.b == uuid && currentCall.a == requestCode) {
                    // Clearing the slot under the lock means a repeated delivery of the same
                    // result finds no call and returns false.
                    synchronized(b_2.d) { b_2.e = null }
                    pending = currentCall
                }
            }
        }
        // A missing id, or a mismatch on id or request code, returns false before any cleanup or
        // logging.
        pending ?: return false
        val callId = pending!!.b
        val file = z0_2.r(callId, false)
        // This deletion runs on every path that passes the check, whether the result is a success,
        // an error or a cancellation.
        file?.let { FileUtils.deleteDirectory(it) }
        val error = if (intent != null) {
            val errorData: Bundle? = if (!I0_2.j(intent)) {
                null
            } else {
                val bridgeArgs = if (I0_2.k(I0_2.i(intent))) intent.getBundleExtra("com.facebook.platform.protocol.BRIDGE_ARGS") else null
                // The error data comes from the nested error bundle when the bridge-args bundle is
                // present, and otherwise from all the extras.
                if (bridgeArgs != null) bridgeArgs.getBundle("error") else intent.extras
            }
            I0_2.g(errorData)
        } else null
        if (error != null) {
            if (error is Q_2) {
                ShareLogger.logShareResult("cancelled", null)
            } else {
                ShareLogger.logShareResult("error", error.message)
            }
        } else {
            var extras = intent?.extras
            if (intent != null) {
                val action = I0_2.i(intent)
                if (I0_2.k(action)) {
                    // For the matching actions, onSuccess gets the nested RESULT_ARGS bundle
                    // instead of the full extras. If that bundle is absent, it gets null.
                    extras = extras?.getBundle("com.facebook.platform.protocol.RESULT_ARGS")
                }
            }
            resultHandler.onSuccess(pending!!, extras)
        }
        return true
    }

}
