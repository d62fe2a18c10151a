/*
 * Keeps the latest request in LiveData, so an activity that starts observing later still receives
 * it until consumed() sets it back to null.
 */
package library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solvaza.library.managers.PermissionRequest

/**
 * Carries permission requests from anywhere in the app to the activity in front, which asks the
 * system and answers the request's callback.
 */
object PermissionManager {
    private val _requests = MutableLiveData<PermissionRequest?>()
    val requests: LiveData<PermissionRequest?> = _requests

    fun request(request: PermissionRequest) {
        // Main thread only, as setValue requires; a newer request replaces one that was not yet
        // consumed.
        _requests.value = request
    }

    /** Called by the activity that took the request, so no later activity takes it again. */
    fun consumed() {
        // Observers receive this null as well and have to skip it.
        _requests.value = null
    }
}
