/*
 * Closes an activity when its fade-out animation ends. Action 0 casts it to the lucky screen, and
 * any other value casts it to the fade base activity. Both call savedFinish and then pass zero
 * animations to overridePendingTransition, so no default exit transition plays after the fade.
 */
package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.app.AppCompatActivity
import com.solrilin.nfctools.base.BaseFadeInOutActivity
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreLuckyActivity

class ActivityFadeOutListener(val activity: AppCompatActivity, val action: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (action) {
            0 -> {
                super.onAnimationEnd(animation)
                (activity as DirectStoreLuckyActivity).apply {
                    savedFinish()
                    overridePendingTransition(0, 0)
                }
            }

            else -> {
                super.onAnimationEnd(animation)
                (activity as BaseFadeInOutActivity<*>).apply {
                    savedFinish()
                    overridePendingTransition(0, 0)
                }
            }
        }
    }
}
