/*
 * Runs one of three startup jobs, chosen by the index given to the constructor, when called as a
 * Callable. Index 0 returns DefaultValues.value, index 1 returns the SDK application context's
 * cache directory, and any other index does restore work and returns null. The restore work reads
 * a cached access token and a cached profile as JSON from SharedPreferences and hands each parsed
 * value to its manager. It then runs app-event and auto app link logging and queues an explicit
 * flush. A JSONException is swallowed, so a corrupt cache leaves that value unrestored instead of
 * failing startup.
 */
package app.init

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import app.dispatch2.FlushRunnable
import app.integration.ExecutorHolder
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.C0_2
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileManager
import com.facebook.q0
import com.facebook.appevents.A_2
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.appevents.n
import com.facebook.internal.z0_2
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledThreadPoolExecutor

class StartupTask(val index: Int) : Callable<Any?> {
    override fun call(): Any? {
        // Any index other than 0 or 1, including negative values, falls through to the restore
        // branch.
        return when (index) {
            0 -> DefaultValues.value
            1 -> FacebookSdk.applicationContext.cacheDir
            else -> {
                // Restore the cached access token, if any
                val tokenManager = AccessTokenManager.a()
                val preferences: SharedPreferences = tokenManager.b.a
                // The result is null in three cases: the key is absent, the stored string is null,
                // or AccessToken.a throws JSONException on the text; in each case the manager is
                // left untouched.
                val token: AccessToken? =
                    if (preferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                        val json = preferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)
                        if (json != null) {
                            try {
                                AccessToken.a(JSONObject(json))
                            } catch (e: JSONException) {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (token != null) {
                    // Only a non-null token reaches this call.
                    tokenManager.c(token, false)
                }

                // Restore the cached profile, if any
                val profileManager = ProfileManager.a()
                // Unlike the token, there is no contains() check here, because getString with a
                // null default already covers a missing key.
                val profileJson = profileManager.b.a.getString("com.facebook.ProfileManager.CachedProfile", null)
                val profile: Profile? =
                    if (profileJson != null) {
                        try {
                            Profile(JSONObject(profileJson))
                        } catch (e: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                if (profile != null) {
                    profileManager.a(profile, false)
                }

                // Request the profile when a token is active but no profile is known
                if (AccessToken.c()) {
                    // This step runs only while AccessToken.c() is true and ProfileManager's c
                    // field is still null after the cache restore above.
                    if (ProfileManager.a().c == null) {
                        val currentToken = AccessToken.b()
                        if (currentToken != null) {
                            if (!AccessToken.c()) {
                                ProfileManager.a().a(null, true)
                            } else {
                                z0_2.u(q0(0), currentToken.e)
                            }
                        }
                    }
                }

                val context: Context = FacebookSdk.getApplicationContext()
                val appId = FacebookSdk.c
                // The same C0_2.a() check also gates the fb_auto_applink log below.
                if (C0_2.a()) {
                    val loggerImpl = AppEventsLoggerImpl(context, appId, null)
                    // checkNotNull throws IllegalStateException if AppEventsLoggerImpl.d_3 is
                    // still null at this point, which aborts the rest of call().
                    val executor: ScheduledThreadPoolExecutor = checkNotNull(AppEventsLoggerImpl.d_3)
                    executor.execute(com.applovin.impl.sdk.nativeAd.e(6, context, loggerImpl))
                }

                try {
                    val appContext = FacebookSdk.getApplicationContext()
                    // GET_META_DATA is needed for applicationInfo.metaData to be filled in;
                    // without it the bundle is null and the auto app link block is skipped.
                    val applicationInfo: ApplicationInfo = appContext.packageManager
                        .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                    val metaData: BaseBundle? = applicationInfo.metaData
                    // The flag defaults to false when the manifest meta-data entry is missing, so
                    // auto app link logging is opt-in.
                    if (metaData != null && metaData.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                        val internalLogger = A_2(appContext)
                        val bundle = Bundle()
                        // The warning always goes to Logcat, but it reaches the event only when
                        // the C0_2.a() check below passes.
                        if (!z0_2.B()) {
                            bundle.putString("SchemeWarning",
                                "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest")
                            Log.w("com.facebook.C0",
                                "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest")
                        }
                        if (C0_2.a()) {
                            internalLogger.a.a("fb_auto_applink", null, bundle, false, ExecutorHolder.sessionId())
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // Own package not found; auto app link logging is skipped
                }

                val applicationContext = FacebookSdk.getApplicationContext().applicationContext
                AppEventsLogger(applicationContext, null, null)
                // The flush is queued on n.b after the AppEventsLogger is constructed, with
                // FlushReason.EXPLICIT.
                n.b.execute(FlushRunnable(FlushReason.EXPLICIT, 18))
                // Everything in this branch is a side effect, so the Callable yields null.
                null
            }
        }
    }
}
