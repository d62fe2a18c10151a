/*
 * Keeps one focus listener per activity, keyed by the activity's hash code, and hooks it into that
 * activity's root view tree so each global focus change passes both the old and the new focused
 * view to a runnable built by q_2. That runnable runs at once when the change arrives on the main
 * thread and is otherwise posted to a main-looper handler. The activity is held only through a
 * weak reference. The companion also writes caller-supplied values into a map, reshaping some of
 * them by key.
 */
package app.config

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import app.integration.ViewHelper
import com.vungle.ads.internal.network.q_2
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("StaticFieldLeak")
internal class GlobalFocusListener private constructor(activity: Activity) :
    ViewTreeObserver.OnGlobalFocusChangeListener {

    companion object FocusRegistrar {

        /**
         * Entries are added by registerFocusListener and never removed in this code.
         */
        val activityStates = HashMap<Int, GlobalFocusListener>()

        fun registerFocusListener(activity: Activity) {
            val hash = activity.hashCode()
            val state = activityStates.getOrPut(hash) {
                GlobalFocusListener(activity)
            }
            // getAndSet returns the previous flag, so only the first call for a state tries to
            // attach; later calls do nothing even if the root view was null or its observer dead
            // that first time.
            if (!state.attached.getAndSet(true)) {
                val rootView = ViewHelper.getRootView(state.activityRef.get())
                rootView?.run {
                    viewTreeObserver
                }?.takeIf(ViewTreeObserver::isAlive)
                    ?.addOnGlobalFocusChangeListener(state)
            }
        }

        // Stores the value under its key: "r3" becomes "m" or "f", "r4"/"r5" keep only a-z, "r6" keeps the part before "-".
        fun putNormalized(map: HashMap<String, String>, key: String, value: String) {
            // Examples: ("r4", "Ab-c1d") stores "bcd" because uppercase letters, digits and the
            // dash are all dropped; ("r6", "en-US") stores "en"; ("r3", "Male") stores "f" because
            // the prefix check is case-sensitive.
            map[key] = when (key) {
                "r3" -> when {
                    value.startsWith("m") || value.startsWith("b") || value.startsWith("ge") -> "m"
                    else -> "f"
                }
                "r4", "r5" -> value.replace("[^a-z]+".toRegex(), "")
                "r6" -> if (value.contains("-")) value.split("-".toRegex())[0] else value
                else -> value
            }
        }
    }

    private val observerListeners = linkedSetOf<Any>()
    private val handler = Handler(Looper.getMainLooper())
    private val activityRef = WeakReference(activity)
    private val attached = AtomicBoolean(false)

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        handleDispatch(oldFocus)
        handleDispatch(newFocus)
    }

    private fun handleDispatch(view: View?) {
        view?.let { v ->
            val listener = q_2(14, v, this@GlobalFocusListener)
            // Compares the calling thread with the main looper's thread to choose between running
            // inline and posting.
            val isUI = Thread.currentThread() == Looper.getMainLooper().thread
            if (isUI) {
                listener.run()
            } else {
                handler.post(listener)
            }
        }
    }
}
