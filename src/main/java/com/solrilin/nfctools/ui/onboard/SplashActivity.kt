/*
 * Shows a looping splash video while start-up work runs, then opens one of three screens and
 * closes itself. onCreate starts the player and watches the app holder's state, and onStart
 * watches the network reload; both observers are built around this activity. onReady is guarded by
 * nextStarted, so only its first call launches the intent that createNextIntent picks from the
 * stored onboarding flags. onDestroy releases the player.
 */
package com.solrilin.nfctools.ui.onboard

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import co.solvaza.library.views.BaseApplication
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.base.BaseFadeInOutActivity
import com.solrilin.nfctools.databinding.ActivitySplashBinding
import com.solrilin.nfctools.management.ScreenViewEvent
import app.billing.PreferenceStore
import app.importrecord.FunctionObserver
import app.onboard.SplashChangeObserver
import app.onboard.SplashResultHandler
import app.resources.AnimResIds
import app.startup.AppUtils
import app.startup.NetworkReload
import app.coroutines.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SplashActivity :
    BaseFadeInOutActivity<ActivitySplashBinding>(ActivitySplashBinding::class.java) {

    /**
     * Injected by Koin; createNextIntent reads it through the activity instance, so the activity
     * must exist before a destination can be chosen.
     */
    private val prefs: PreferenceStore by inject()

    /**
     * Set on the first onReady call and never cleared, so each activity instance launches its next
     * screen at most once.
     */
    private var nextStarted = false

    /**
     * Held so onDestroy can release the player; it is null before onCreate and after onDestroy.
     */
    private var videoPlayer: ExoPlayer? = null

    override fun onReady() {
        // The start-up state and the reload both lead here; only the first call moves on.
        if (nextStarted) return
        nextStarted = true
        // The launch runs on the main thread in the activity's lifecycle scope, so it is cancelled
        // if the activity is destroyed first. Calling finish after startActivity takes the splash
        // off the screen.
        lifecycleScope.launch(Dispatchers.Main) {
            startActivity(createNextIntent(this@SplashActivity))
            finish()
        }
    }

    /**
     * Called once the start-up data reload has ended: goes on through consent, like the start-up
     * state does.
     */
    fun onReloadFinished() {
        requestAds()
    }

    companion object {

        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun createNextIntent(activity: SplashActivity): Intent = when {
            !activity.prefs.isStopOnboarding() -> {
                // First time new user
                activity.prefs.save(true, "IS_STOP_GUIDE_OLD_USER")
                val intent = Intent(activity, OnboardNewUserActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent
            }

            !AppUtils.getDefaultPreferences(activity.prefs.appContext)
                .getBoolean("IS_STOP_GUIDE_OLD_USER", false) -> {
                val intent = Intent(activity, OnboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent
            }

            else -> {
                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(ScreenViewEvent("splash"))
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen edges and system bars, so
        // the video can cover the whole display.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // An android.resource URI built from the package name and a resource id lets the player
        // read the video straight from the app's own resources.
        val videoUri: Uri = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${packageName}/${AnimResIds.splash}".toUri()
        val player = ExoPlayer.Builder(viewbinding.video.context).build()
        videoPlayer = player

        viewbinding.video.setPlayer(player)
        videoUri.let { uri ->
            val mediaItem = MediaItem.fromUri(uri)
            player.setMediaItem(mediaItem)
            player.playWhenReady = true
            // Playback starts from the beginning, repeats the single item without end, and begins
            // once prepare has loaded it, because playWhenReady is already true.
            player.seekTo(0, 0)
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.prepare()
        }

        // The observer uses this activity as its lifecycle owner, so it gets no updates once the
        // activity is destroyed.
        BaseApplication.appHolder.stateLiveData.observe(this, FunctionObserver(6, SplashResultHandler(this, 0)))
    }

    override fun onStart() {
        NetworkReload.reloadLiveData.observe(this, SplashChangeObserver(this))
        super.onStart()
    }

    override fun onDestroy() {
        // Releasing the player frees its decoders, and clearing the field keeps later code from
        // using a released player.
        videoPlayer?.release()
        videoPlayer = null
        super.onDestroy()
    }
}
