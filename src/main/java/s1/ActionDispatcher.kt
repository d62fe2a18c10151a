/*
 * Two LiveData channels, navigator and actions; every write goes through post, so callers on any
 * thread can use them.
 */
package s1

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model an activity shares with its fragments: fragments post where to go next
 * (a NavDirections or a screen's own event) and what the user asked for, and the activity
 * observes both.
 */
open class ActionDispatcher : ViewModel() {

    /**
     * LiveData keeps its last value, so an observer that subscribes again after a configuration
     * change receives it once more.
     */
    private val _navigator = MutableLiveData<Any>()
    val navigator: LiveData<Any> = _navigator

    private val _actions = MutableLiveData<Any>()
    val actions: LiveData<Any> = _actions

    /** Called with a short action name by screens that hand a choice back to their host. */
    var onNextAction: ((String) -> Unit)? = null

    fun navigate(direction: Any) = post(_navigator, direction)

    /**
     * navigateTo and dispatch are plain aliases and end in the same post.
     */
    fun navigateTo(direction: Any) = navigate(direction)

    fun onAction(action: Any) = post(_actions, action)

    fun dispatch(action: Any) = onAction(action)

    private fun post(liveData: MutableLiveData<Any>, value: Any) {
        // setValue delivers at once but only on the main thread; postValue from other threads
        // delivers later, and several posts before that keep only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value
        else liveData.postValue(value)
    }
}
