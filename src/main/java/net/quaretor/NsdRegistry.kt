/*
 * Keeps NSD registration listeners keyed by service id so that a registered service can later be
 * unregistered from the system NsdManager and forgotten.
 */
package net.quaretor

import android.content.Context
import android.net.nsd.NsdManager
import com.facebook.V_2

object NsdRegistry {

    val listeners = HashMap<String, NsdManager.RegistrationListener>()

    fun unregister(serviceId: String) {
        // An unknown service id does nothing.
        listeners[serviceId]?.let { listener ->
            val manager = V_2.a().getSystemService(Context.NSD_SERVICE) as NsdManager
            try {
                // NsdManager throws IllegalArgumentException for a listener it does not hold;
                // swallowing it still lets the entry be removed.
                manager.unregisterService(listener)
            } catch (e: IllegalArgumentException) {
                // ignored
            }
            listeners.remove(serviceId)
        }
    }
}
