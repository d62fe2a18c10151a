/*
 * Checks launched on every resume, not only on create, and runs SplashLaunchAction kind 0 whenever
 * it is still false.
 */
package co.solvaza.library.views.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.base.SplashLaunchAction

/**
 * A splash that starts createNextIntent() once, then finishes.
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    var launched = false

    abstract fun createNextIntent(): Intent

    override fun onResume() {
        super.onResume()
        if (!launched) SplashLaunchAction(this, 0).invoke()
    }
}
