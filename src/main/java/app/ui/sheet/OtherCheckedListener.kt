/*
 * Routes a switch toggle by kind. Kind 0 treats owner as OtherFragment, logs a read_launch click
 * event and sends the new checked value as ReadAtLaunch. Any other kind passes owner, the button
 * and the value to Chip.a, so owner must be a Chip.
 */
package app.ui.sheet

import app.coroutines.Analytics
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.solrilin.nfctools.management.OtherClickEvent
import com.solrilin.nfctools.ui.other.OtherFragment

class OtherCheckedListener(val owner: Any, val kind: Int) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switch: CompoundButton, value: Boolean) {
        when (kind) {
            0 -> {
                val fragment = owner as OtherFragment
                Analytics.logEvent(OtherClickEvent("read_launch"))
                fragment.settingsViewModel.onAction(ReadAtLaunch(value))
            }
            else -> {
                Chip.a(owner as Chip, switch, value)
            }
        }
    }
}
