/*
 * Hosts an onboarding flow set up the same way as OnboardActivity: same window flag, same
 * notification permission request on API 33 and above, and the same navigator observation, except
 * that FunctionObserver is built with 5 instead of 4. This class does not extend OnboardActivity,
 * so fragments that test for it, as AdvancedFeaturesFragment does, take their other branch under
 * this host.
 */
package com.solrilin.nfctools.ui.onboard

import app.importrecord.FunctionObserver
import app.onboard.OnboardNavigationHandler
import android.Manifest
import androidx.activity.viewModels
import co.solvaza.library.managers.PermissionRequest
import com.solrilin.nfctools.base.BaseFadeInOutActivity
import com.solrilin.nfctools.databinding.ActivityOnboardNewUserBinding
import library.PermissionManager
import s1.ActionDispatcher
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

class OnboardNewUserActivity :
    BaseFadeInOutActivity<ActivityOnboardNewUserBinding>(
        ActivityOnboardNewUserBinding::class.java
    ) {
    private val viewModel: ActionDispatcher by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.TIRAMISU
        ) {
            PermissionManager.request(
                PermissionRequest(
                    permissionList = listOf(Manifest.permission.POST_NOTIFICATIONS),
                    callback = {}
                )
            )
        }
        viewModel.navigator.observe(
            this,
            FunctionObserver(5, OnboardNavigationHandler(this))
        )
    }
}
