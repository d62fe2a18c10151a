/*
 * Hosts an onboarding flow. Fragments inside it obtain this same ActionDispatcher through
 * activityViewModels, and the activity observes its navigator, passing each emission to
 * OnboardNavigationHandler wrapped in FunctionObserver. On API 33 and above it also asks for the
 * notification permission when it is created.
 */
package com.solrilin.nfctools.ui.onboard

import app.importrecord.FunctionObserver
import app.onboard.OnboardNavigationHandler
import android.Manifest
import androidx.activity.viewModels
import co.solvaza.library.managers.PermissionRequest
import com.solrilin.nfctools.base.BaseFadeInOutActivity
import com.solrilin.nfctools.databinding.ActivityOnboardBinding
import library.PermissionManager
import s1.ActionDispatcher
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

class OnboardActivity :
    BaseFadeInOutActivity<ActivityOnboardBinding>(ActivityOnboardBinding::class.java) {
    private val viewModel: ActionDispatcher by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate so that it is already on the window when the base
        // class runs its own creation steps.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.TIRAMISU
        ) {
            // The empty callback ignores the result, so onboarding carries on whether or not the
            // permission is granted.
            PermissionManager.request(
                PermissionRequest(
                    permissionList = listOf(Manifest.permission.POST_NOTIFICATIONS),
                    callback = {}
                )
            )
        }
        viewModel.navigator.observe(
            this,
            FunctionObserver(4, OnboardNavigationHandler(this))
        )
    }
}
