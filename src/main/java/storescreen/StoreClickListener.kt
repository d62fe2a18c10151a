/*
 * One listener class for several store buttons, its action fixed by the number given at
 * construction.
 */
package storescreen

import android.view.View
import app.startup.AppUtils
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.directstore.settingstore.StoreActivity

/**
 * Store screen actions: 0 opens the terms of use, 1 the privacy policy; any other value closes
 * the screen.
 */
class StoreClickListener(val activity: StoreActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Both links come from string resources and open through a chooser with a fixed title.
            0 -> AppUtils.openUrlInChooser(activity, activity.getString(R.string.msg_term_link), "Term And Conditions")
            1 -> AppUtils.openUrlInChooser(activity, activity.getString(R.string.msg_privacy_link), "Privacy And Policy")
            else -> activity.finish()
        }
    }
}
