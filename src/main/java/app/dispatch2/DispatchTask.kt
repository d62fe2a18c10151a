/*
 * Wraps one deferred call in a Runnable: a constructor stores four untyped slots and an event
 * number, and run() later casts the slots back to the parameter types of the call that number
 * selects. Event 0 runs inline logic. It resolves and lowercases an application name, builds
 * features and text from view data, asks ModelPredictor for one app-event prediction, records it
 * by path id and forwards any result other than "other". The four-argument constructors fix the
 * event number and slot order for events 0, 3, 4, 11 and 21. Every other event needs the general
 * constructor.
 */
package app.dispatch2

import ml.ModelPredictor
import ml.ModelTask

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.Configuration
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.b1
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.facebook.V_2
import com.facebook.internal.s0_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.qr
import com.ironsource.rr
import com.ironsource.xr
import com.vungle.ads.internal.downloader.p_2
import com.vungle.ads.internal.q0

import util.LazyValue

import java.io.File
import java.util.Locale

import viewability.ViewabilityConfig

import org.json.JSONObject

import features.extractFeatures
import features.buildText

/**
 * Runs one of several deferred calls, chosen by [event], with the four stored arguments.
 */
class DispatchTask : Runnable {

    /**
     * Selects the branch in run(). Values 0 to 21 each have a branch, and any other value,
     * negatives included, reaches the final LevelPlayNativeAd branch.
     */
    @JvmField
    val event: Int
    /**
     * Usually the receiver or first argument of the selected call. Events 11 and 21 instead put a
     * JSONObject here and keep the receiver in label.
     */
    @JvmField
    val object1: Any?
    @JvmField
    val label: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val kind: Any?

    override fun run() {
        // Slot-to-parameter order differs per branch. Nullable casts let a null slot pass through
        // as null, while a slot of the wrong type throws ClassCastException before the call is
        // made.
        when (event) {
            0 -> {
                // These casts are non-null and sit outside the try, so a null or wrong-typed slot
                // throws out of run() instead of being ignored.
                val viewData = object1 as JSONObject
                val buttonText = kind as String
                val listener = extra as ViewClickListener
                val pathId = label as String
                try {
                    val context = V_2.a()
                    var appName: String?
                    try {
                        // Any exception from this call or from reading the label falls to the
                        // catch below, which leaves the name empty.
                        s0_2.q()
                        appName = V_2.d_3
                        if (appName == null) {
                            val applicationInfo = context.applicationInfo
                            val labelRes = applicationInfo.labelRes
                            // A labelRes of 0 means the application has no string resource for its
                            // label, so the literal nonLocalizedLabel is used instead.
                            appName = if (labelRes == 0) {
                                applicationInfo.nonLocalizedLabel.toString()
                            } else {
                                context.getString(labelRes)
                            }
                        }
                    } catch (e: Exception) {
                        // With an empty name, feature extraction and text building still run, with
                        // "" as the application name.
                        appName = ""
                    }
                    // Every path above assigns appName, so the !! holds. Lowercasing uses the
                    // device's default locale, so one label can lowercase differently across
                    // locales.
                    val lowerAppName = appName!!.lowercase(Locale.getDefault())
                    // A null result means no features could be built, and the prediction step is
                    // skipped entirely.
                    val features = extractFeatures(lowerAppName, viewData)
                    val text = buildText(buttonText, listener.screenName, lowerAppName)
                    if (features != null) {
                        // One feature row and one text are passed as single-element arrays, so
                        // index 0 of the result is this view's prediction.
                        val predictions = ModelPredictor.predict(
                            ModelTask.MTML_APP_EVENT_PREDICTION,
                            arrayOf(features),
                            arrayOf(text),
                        )
                        // A null result records nothing and forwards nothing.
                        if (predictions != null) {
                            val prediction = predictions[0]
                            // Every prediction, "other" included, is stored against the path id
                            // before the filter below.
                            PredictionHistory.addPrediction(pathId, prediction)
                            if (prediction != "other") {
                                // Only a non-"other" prediction reaches the listener, together
                                // with the original button text and the same features used for
                                // prediction.
                                ViewClickListener.processPrediction(prediction, buttonText, features)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // a failed prediction is ignored
                }
            }

            // The listener comes from kind and the period id from label, not in constructor order.
            1 -> MediaSourceEventListener.EventDispatcher.b(
                object1 as MediaSourceEventListener.EventDispatcher?,
                kind as MediaSourceEventListener?,
                label as MediaSource.MediaPeriodId?,
                extra as MediaLoadData?,
            )

            // The first argument is generic, so uncheckedCast performs no check here. A mismatched
            // object1 fails only where the callee uses it.
            2 -> Schedulers.b(
                uncheckedCast(object1),
                kind as WorkGenerationalId?,
                label as Configuration?,
                extra as WorkDatabase?,
            )

            // Matches the constructor that fixes event 3: label holds the ad view and extra the
            // Activity.
            3 -> b1.c(
                object1 as b1?,
                label as com.applovin.impl.adview.a_2?,
                extra as Activity?,
                kind as String?,
            )

            // Matches the constructor that fixes event 4, which stores the nested b_2 value in
            // extra.
            4 -> com.applovin.impl.f.a(
                object1 as com.applovin.impl.f?,
                extra as com.applovin.impl.f.b_2?,
                kind as String?,
                label as String?,
            )

            // The receiver comes from object1, the Context from label, the observer from extra and
            // the ViewGroup from kind.
            5 -> h2_2.c(
                object1 as h2_2?,
                label as Context?,
                extra as AppLovinFullscreenAdViewObserver?,
                kind as ViewGroup?,
            )

            // The listener sits in object1 and is the receiver of this static call.
            6 -> l2_2.r(
                object1 as AppLovinAdViewEventListener?,
                kind as AppLovinAd?,
                label as AppLovinAdView?,
                extra as AppLovinAdViewDisplayErrorCode?,
            )

            // Events 7 and 8 share the MaxFullscreenAdImpl receiver in object1 but read different
            // slots as the Activity: kind here, extra in event 8.
            7 -> MaxFullscreenAdImpl.j(
                object1 as MaxFullscreenAdImpl?,
                kind as Activity?,
                label as Context?,
                extra as com.applovin.impl.mediation.d.b_2?,
            )

            8 -> MaxFullscreenAdImpl.c(
                object1 as MaxFullscreenAdImpl?,
                kind as String?,
                label as String?,
                extra as Activity?,
            )

            // The File to pass is read from kind.
            9 -> com.applovin.impl.sdk.c.b(
                object1 as com.applovin.impl.sdk.c?,
                kind as File?,
                label as com.applovin.impl.sdk.c.c_2?,
                extra as com.applovin.impl.sdk.c.a_2?,
            )

            // object1 here is not an ImageView. The ImageView comes from label and the Uri from
            // extra.
            10 -> ImageViewUtils.d(
                object1 as com.applovin.impl.sdk.j_2?,
                kind as String?,
                label as ImageView?,
                extra as Uri?,
            )

            // The receiver is read from label and the JSONObject from object1, matching the event
            // 11 constructor.
            11 -> z1_2.a(
                label as z1_2?,
                kind as String?,
                extra as y1_2?,
                object1 as JSONObject?,
            )

            // The second argument is generic and goes through uncheckedCast unchecked.
            12 -> MintegralMediationAdapter.a(
                object1 as MintegralMediationAdapter?,
                uncheckedCast(kind),
                label as Context?,
                extra as InitializationCompleteCallback?,
            )

            // Events 13 and 14 share the FirestoreClient receiver. Event 14 passes label and extra
            // unchecked as well.
            13 -> FirestoreClient.w(
                object1 as FirestoreClient?,
                uncheckedCast(kind),
                label as Context?,
                extra as FirebaseFirestoreSettings?,
            )

            14 -> FirestoreClient.k(
                object1 as FirestoreClient?,
                kind as Query?,
                uncheckedCast(label),
                uncheckedCast(extra),
            )

            // Context is read from both object1 and extra, so either may hold a different context.
            15 -> xr.h(
                object1 as Context?,
                kind as qr?,
                label as rr?,
                extra as Context?,
            )

            16 -> q0.a(
                object1 as Context?,
                kind as String?,
                label as q0?,
                extra as LazyValue?,
            )

            // object1 holds a File, and the receiver-typed value sits in kind.
            17 -> com.vungle.ads.internal.load.d.a(
                object1 as File?,
                kind as com.vungle.ads.internal.load.d?,
                label as p_2?,
                extra as com.vungle.ads.internal.load.h_2?,
            )

            // Three of the four slots hold Files, so swapping object1, kind or extra passes every
            // cast and goes undetected here.
            18 -> com.vungle.ads.internal.load.l_2.b(
                object1 as File?,
                kind as File?,
                label as ViewabilityConfig?,
                extra as File?,
            )

            19 -> com.vungle.ads.internal.load.l_2.a(
                object1 as com.vungle.ads.internal.downloader.d?,
                kind as p_2?,
                label as ViewabilityConfig?,
                extra as File?,
            )

            // The scheduler, context, callback and event map to object1, kind, label and extra in
            // that order.
            20 -> DefaultScheduler.b(
                object1 as DefaultScheduler?,
                kind as TransportContext?,
                label as TransportScheduleCallback?,
                extra as EventInternal?,
            )

            // The receiver is read from label, matching the event 21 constructor. Any event number
            // without its own branch goes past this one to LevelPlayNativeAd.
            21 -> IronSourceNativeAdAdapter.a(
                label as IronSourceNativeAdAdapter?,
                object1 as JSONObject?,
                extra as NativeAdSmashListener?,
                kind as String?,
            )

            else -> LevelPlayNativeAd.b(
                object1 as LevelPlayNativeAd?,
                kind as AdapterNativeAdData?,
                label as AdapterNativeAdViewBinder?,
                extra as AdInfo?,
            )
        }

    }

    /**
     * No check ties the slot types to event. A mismatch shows up only when run() casts the slots.
     */
    constructor(object1: Any?, kind: Any?, label: Any?, extra: Any?, event: Int) {
        this.event = event
        this.object1 = object1
        this.kind = kind
        this.label = label
        this.extra = extra
    }

    /**
     * Fixes event 0. Parameters are named for the slot they fill: view JSON, button text,
     * listener, then path id.
     */
    constructor(object1: JSONObject?, kind: String?, extra: ViewClickListener?, label: String?) {
        this.event = 0
        this.object1 = object1
        this.kind = kind
        this.extra = extra
        this.label = label
    }

    /**
     * Fixes event 4, so a caller cannot pair these types with a different branch.
     */
    constructor(object1: com.applovin.impl.f?, extra: com.applovin.impl.f.b_2?, kind: String?, label: String?) {
        this.event = 4
        this.object1 = object1
        this.extra = extra
        this.kind = kind
        this.label = label
    }

    /**
     * Fixes event 11 and keeps the receiver in label, as branch 11 expects.
     */
    constructor(label: z1_2?, kind: String?, extra: y1_2?, object1: JSONObject?) {
        this.event = 11
        this.label = label
        this.kind = kind
        this.extra = extra
        this.object1 = object1
    }

    /**
     * Fixes event 21. The receiver goes in label and the JSONObject in object1.
     */
    constructor(label: IronSourceNativeAdAdapter?, object1: JSONObject?, extra: NativeAdSmashListener?, kind: String?) {
        this.event = 21
        this.label = label
        this.object1 = object1
        this.extra = extra
        this.kind = kind
    }

    /**
     * Fixes event 3, placing the ad view in label and the Activity in extra.
     */
    constructor(object1: b1?, label: com.applovin.impl.adview.a_2?, extra: Activity?, kind: String?) {
        this.event = 3
        this.object1 = object1
        this.label = label
        this.extra = extra
        this.kind = kind
    }


}

// Hands a stored value to a generic Java parameter without a type check, as a raw cast would
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T
