/*
 * Base activity that fades its bound layout in when created, fades it out before closing, and
 * starts the ad consent request for the splash screen. onCreate inflates a binding of bindingClass
 * and sets it as content, so viewbinding must be set before finish runs. finish holds off the real
 * close until a 500 ms fade ends, and savedFinish then performs that close.
 */
package com.solrilin.nfctools.base

import unnamed.KeyConstants
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.solrilin.nfctools.ui.onboard.SplashActivity
import app.startup.inflateBinding
import org.koin.android.ext.android.inject
import app.ads3.AdManager
import app.billing.PreferenceStore as AppPreferences

abstract class BaseFadeInOutActivity<T : ViewBinding>(
    private val bindingClass: Class<T>
) : AppCompatActivity() {
    lateinit var viewbinding: T

    protected val adManager: AdManager by inject()

    protected val appPreferences: AppPreferences by inject()

    /**
     * Callable only from SplashActivity: the cast throws for any other subclass, and either
     * consent outcome ends in that activity's onReady.
     */
    fun requestAds() {
        // Both consent outcomes continue on the splash screen
        val activity = this as SplashActivity
        adManager.requestConsent(
            this,
            KeyConstants.signatureCheckEnabled,
            false,
            "B109388184B6E404EBAA10051FA4AD5C",
            0,
            {
                activity.onReady()
            },
            {
                activity.onReady()
            }
        )
    }

    open fun onReady() {

    }

    override fun finish() {
        val fadeOut = ObjectAnimator.ofFloat(viewbinding.root, View.ALPHA, 1f, 0f).apply {
            duration = 500
        }
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Goes through savedFinish, because calling finish here would start another fade
                // instead of closing.
                savedFinish()
            }
        })
        fadeOut.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateBinding(layoutInflater, bindingClass)?.let {
            viewbinding = it
            setContentView(viewbinding.root)
        }

        // Reads viewbinding, so this relies on the binding having been set just above.
        val fadeIn = ObjectAnimator.ofFloat(viewbinding.root, View.ALPHA, 0f, 1f).apply {
            duration = 500
        }
        fadeIn.start()
    }

    fun savedFinish() {
        super.finish()
    }

    companion object
}
