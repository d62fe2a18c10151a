/*
 * Logs a read_launch click event first, then passes the new state of the switch to the settings
 * view model as a ReadAtLaunch action. This happens on every change, including changes made by
 * setChecked.
 */
package app.ui.sheet

import app.coroutines.Analytics
import android.widget.CompoundButton
import com.solrilin.nfctools.management.OtherClickEvent
import com.solrilin.nfctools.ui.other.OtherFragment

/**
 * The "read at app launch" switch of the Other tab (OtherCheckedListener kind 0). value is the new
 * checked state.
 */
class ReadAtLaunchCheckedListener(val fragment: OtherFragment) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switch: CompoundButton, value: Boolean) {
        Analytics.logEvent(OtherClickEvent("read_launch"))
        fragment.settingsViewModel.onAction(ReadAtLaunch(value))
    }
}
