/*
 * Adapts one object to many callback interfaces from playback, navigation, task and sync
 * libraries. Each override casts target and payload to the types its branch expects, then either
 * forwards them to a static helper or handles the event inline. Overrides with several branches
 * use the fixed kind to pick one. attachCompleter, the two-argument invoke and onFileReady ignore
 * kind. The caller must match kind, target and payload, because a mismatch only shows up as a
 * ClassCastException when the callback fires.
 */
package app.asset

import android.view.MenuItem
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.privacysandbox.ads.adservices.java.internal.a
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.databinding.ActivityMainBinding
import com.solrilin.nfctools.management.ScreenViewEvent
import app.coroutines.FlowStatus
import app.coroutines.Analytics
import app.resources.IdRes
import app.ads3.AdManager
import app.ads3.RemoteConfigLoader
import app.integration.IntegrationCallback
import app.startup.AppUtils
import app.callback.BooleanCallback
import app.result.Outcome
import java.io.File
import java.util.Date

/**
 * Shared callback object; [kind] selects which of the callbacks the instance stands for,
 * [target] and [payload] are the values it works on.
 */
@Suppress("UNCHECKED_CAST")
class MultiEventListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : IntegrationCallback,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    DefaultTrackSelector.TrackInfo.Factory,
    NavigationView.OnNavigationItemSelectedListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    NavigationBarView.OnItemSelectedListener {

    /**
     * Ignores kind: target must always be a FlowStatus, which receives the payload and the
     * completer, and its return value becomes the future's tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return (target as FlowStatus).a(payload, completer)
    }
    override fun create(rendererIndex:Int, group: TrackGroup, tracks: IntArray): List<*> =
        when (kind) {
            // Kind 12 needs an IntArray payload; every other kind takes the else branch and needs
            // a String payload.
            12   -> DefaultTrackSelector.c(target as DefaultTrackSelector.Parameters, payload as IntArray, rendererIndex, group, tracks)
            else -> DefaultTrackSelector.f(target as DefaultTrackSelector.Parameters, payload as String, rendererIndex, group, tracks)
        }

    /**
     * Kind 17 passes the payload as an Iterable of events; any other kind needs a map from String
     * keys to event lists.
     */
    override fun execute(): Any? = if (kind == 17) Uploader.e(target as Uploader, payload as Iterable<EventInternal?>)
                             else Uploader.h(target as Uploader, payload as MutableMap<String?, List<EventInternal?>>)

    /**
     * Kinds 1, 2 and 4 to 10 each have their own payload type; kind 3 and every unlisted kind fall
     * to the else branch, which requires TrackSelectionParameters.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            1    -> DefaultAnalyticsCollector.k0(target as AnalyticsListener.EventTime, payload as PlaybackParameters, listener as AnalyticsListener)
            2    -> DefaultAnalyticsCollector.e(target as AnalyticsListener.EventTime, payload as Player.Commands, listener as AnalyticsListener)
            4    -> DefaultAnalyticsCollector.g0(target as AnalyticsListener.EventTime, payload as AudioAttributes, listener as AnalyticsListener)
            5    -> DefaultAnalyticsCollector.f(target as AnalyticsListener.EventTime, payload as Metadata, listener as AnalyticsListener)
            6    -> DefaultAnalyticsCollector.N(target as AnalyticsListener.EventTime, payload as Tracks, listener as AnalyticsListener)
            7    -> DefaultAnalyticsCollector.m(target as AnalyticsListener.EventTime, payload as List<Cue>, listener as AnalyticsListener)
            8    -> DefaultAnalyticsCollector.i0(target as AnalyticsListener.EventTime, payload as DeviceInfo, listener as AnalyticsListener)
            9    -> DefaultAnalyticsCollector.t(target as AnalyticsListener.EventTime, payload as VideoSize, listener as AnalyticsListener)
            10   -> DefaultAnalyticsCollector.k(target as AnalyticsListener.EventTime, payload as CueGroup, listener as AnalyticsListener)
            else -> DefaultAnalyticsCollector.x(target as AnalyticsListener.EventTime, payload as TrackSelectionParameters, listener as AnalyticsListener)
        }
    }

    /**
     * Kinds 19 and 20 forward to TransactionRunner, kind 23 reports a finished review, and every
     * other kind applies remote config values.
     */
    override fun onComplete(task: Task<Any?>){
        when (kind) {
            19   -> TransactionRunner.c((target as TransactionRunner), (payload as Task<Any?>), task)
            20   -> TransactionRunner.a(target as TransactionRunner, payload as Transaction, task)
            // A null target is allowed here: the safe call skips the callback and only the debug
            // log runs.
            23 -> {
                val reviewInfo = payload as Task<*>
                AppUtils.logDebug("Review done","CUSTOM_LOG")
                // Success is read from the completed task, but on failure the exception comes from
                // the payload task; a fresh RuntimeException stands in when that one is null.
                if (task.isSuccessful) {
                    (target as BooleanCallback?)?.invoke(Outcome(true))
                } else {
                    (target as BooleanCallback?)?.invoke(
                        Outcome(com.facebook.appevents.o_2.n(reviewInfo.exception ?: RuntimeException()))
                    )
                }
            }
            else -> {
                // This branch ignores the completed task; it always passes true as the third
                // argument, whatever the task's outcome.
                val configList = target as List<String?>
                val firebaseRemoteConfig = payload as FirebaseRemoteConfig
                RemoteConfigLoader.applyConfigValues(configList, firebaseRemoteConfig, true)
            }
        }

    }

    /**
     * NavigationView and NavigationBarView both declare this method, so one override serves both
     * listener interfaces.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (kind) {
            // Kind 14 returns whatever NavigationUI decides; every other kind assumes target is
            // MainActivity and payload is its binding.
            14   -> NavigationUI.a(target as NavController, payload as NavigationView, item)
            else -> {
                val activity = target as MainActivity
                val binding = payload as ActivityMainBinding
                // The ad is requested before the page switch, and only for non-premium users.
                if (!activity.getViewModel().isPremium) {
                    AdManager.showAd(
                        activity.adManagerDelegate.value as AdManager,
                        activity,
                        null,
                        com.google.android.gms.internal.measurement.a_2.p("position", "nav_bar"),
                        44
                    )
                }
                // Menu ids map to pager pages: read is 0, other is 1 and saved tag is 2; an
                // unknown id falls back to page 0 without logging a screen view.
                when (item.itemId) {
                    IdRes.nav_read -> {
                        Analytics.logEvent(ScreenViewEvent("nfc_tools"))
                        binding.viewPager.currentItem = 0
                    }
                    IdRes.nav_save_tag -> {
                        binding.viewPager.currentItem = 2
                        Analytics.logEvent(ScreenViewEvent("saved_tag"))
                    }
                    IdRes.nav_other -> {
                        Analytics.logEvent(ScreenViewEvent("other"))
                        binding.viewPager.currentItem = 1
                    }
                    else -> binding.viewPager.currentItem = 0
                }
                // Always returning true tells the view to show the item as selected, even for an
                // unknown id.
                true
            }
        }

    }

    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            // Kind 21 needs a Date payload; any other kind needs a String-to-String map.
            21   -> ConfigFetchHandler.c(target as ConfigFetchHandler, payload as Date, task)
            else -> ConfigFetchHandler.d(target as ConfigFetchHandler, payload as Map<String, String>, task)
        }


    /**
     * Ignores kind; target must be the collector and payload the Player that the flags come from.
     */
    override fun invoke(listener: Any?, flags:FlagSet): Unit {
        DefaultAnalyticsCollector.A((target as DefaultAnalyticsCollector), (payload as Player), listener as AnalyticsListener, flags)
    }

    /**
     * Ignores kind; target must be an AssetRequest and payload its listener, which may be null.
     */
    override fun onFileReady(file: File) {
        (target as AssetRequest).apply {
            listener = payload as AssetListener?
            this.file = file
            // listener and file are set before onReady runs, so the runnable already sees both;
            // with no runnable, the request is only updated.
            onReady?.run()
        }
    }
}
