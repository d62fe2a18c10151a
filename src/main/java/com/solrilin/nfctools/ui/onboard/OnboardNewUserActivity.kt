package com.solrilin.nfctools.ui.onboard

import I1.FunctionObserver
import K1.NewUserNavigationHandler
import K1.OnboardPermissions
import android.Manifest
import androidx.activity.viewModels
import co.solvaza.library.managers.PermissionRequest
import com.solrilin.nfctools.base.BaseFadeInOutActivity
import com.solrilin.nfctools.databinding.ActivityOnboardNewUserBinding
import app.ads3.PermissionManager
import org.koin.android.ext.android.inject
import s1.ActionDispatcher
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

class OnboardNewUserActivity :
    BaseFadeInOutActivity<ActivityOnboardNewUserBinding>(
        ActivityOnboardNewUserBinding::class.java
    ) {
    private val viewModel: ActionDispatcher by viewModels()
    private val dependency: RemoteManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Flags are set before super.onCreate so the window can draw behind the system bars before
        // content is attached.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
        // POST_NOTIFICATIONS needs a runtime request only from API 33 (Tiramisu). It uses its own
        // result tag, so results don't mix with OnboardActivity's.
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.TIRAMISU
        ) {
            PermissionManager.request(
                PermissionRequest(
                    permissions = listOf(Manifest.permission.POST_NOTIFICATIONS),
                    tag =
                    OnboardPermissions.newUserPermissionResult
                )
            )
        }
        // Navigation events from this activity's view model go to the new-user handler.
        viewModel.navigator.observe(
            this,
            FunctionObserver(5, NewUserNavigationHandler(this, 1))
        )
    }
}
