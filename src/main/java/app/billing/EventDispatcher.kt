/*
 * Maps a premium flag to UI changes on the screen picked by kind; only kind 13 does anything.
 */
package app.billing

import android.view.View
import androidx.lifecycle.Observer
import com.solrilin.nfctools.ui.settings.SettingActivity

/**
 * Premium-state observer of a screen; kind picks the screen. Kind 13: Settings shows the premium
 * banner only while the user is not premium.
 */
class EventDispatcher(private val target: Any, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (kind) {
            // target must be a SettingActivity here, or the cast throws; true hides the banner.
            13 -> (target as SettingActivity).binding.imgPremium.visibility =
                if (value) View.GONE else View.VISIBLE
        }
    }
}
