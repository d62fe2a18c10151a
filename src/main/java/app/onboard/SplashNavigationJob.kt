/*
 * Decides where the splash screen goes after it waits: straight to the next screen, or first
 * through an open-app ad.
 */
package app.onboard

import app.billing.RemoteConfigs
import app.config.AdsConfig
import app.tasks.ActionCallback
import com.solrilin.nfctools.ui.onboard.SplashActivity
import kotlinx.coroutines.delay

suspend fun splashNavigationJob(activity: SplashActivity) {

    // The 2-second pause runs only when the splash has not been shown before.
    if (!activity.prefs.isSplashShown) {
        delay(2000L)
    }

    val isOnboardingFinished = activity.prefs.isOnboardingFinished
    // The remote flag falls back to true when it cannot be read
    if (!activity.prefs.isStopOnboarding || isOnboardingFinished || try {
            RemoteConfigs.getStartOpenAdColdStart.second as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }.not()
    ) {
        activity.startActivity(SplashActivity.createNextIntent(activity))
        activity.finish()
    } else {
        if (AdsConfig.isOpenAdsEnabled) {
            val ads = activity.adManager
            // The first callback pauses audio; SplashResultHandler mode 1 moves on only when the
            // ad reports false.
            ads.showOpenAppAds(
                activity,
                ActionCallback { activity.viewModel.pauseAudio() },
                SplashResultHandler(activity, 1)
            )
        } else {
            activity.startActivity(SplashActivity.createNextIntent(activity))
            activity.finish()
        }
    }
}
