/*
 * Holds a target, an argument, a time and a kind, and on run casts target and argument to the
 * types that kind expects before calling the matching action. Kind 0 keeps the session held in
 * LifecycleTracker current. It starts a session if none exists, replaces it after a long gap, or
 * counts a short gap as an interruption. Then it records and saves the time. The secondary
 * constructors fix kind to 0 or 4.
 */
package app.integration

import android.content.Context

import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.applovin.impl.h2_2
import com.applovin.impl.z4_2
import com.facebook.V_2
import com.facebook.internal.U_2
import com.ironsource.gl
import com.unity3d.mediation.LevelPlayAdError

// Runs one of several deferred actions, chosen by kind.
class DelayedTask(
    val target: Any?,
    val argument: Any?,
    val timeMillis: Long,
    val kind: Int,
) : Runnable {

    /**
     * The activity name becomes target and the context becomes argument, matching the casts in
     * kind 0.
     */
    constructor(appContext: Context?, activityName: String?, timeMillis: Long) :
        this(activityName, appContext, timeMillis, 0)

    /**
     * The error is stored as argument, which kind 4 casts back.
     */
    constructor(listener: gl?, timeMillis: Long, error: LevelPlayAdError?) :
        this(listener, error, timeMillis, 4)

    override fun run() {
        // The casts throw if the stored values do not match the kind.
        when (kind) {
            0 -> {
                val targetString = target as String
                val context = argument as Context
                // The last event time is read before the session may be replaced below.
                val lastTime = LifecycleTracker.currentSession?.let { it.lastEventTime }

                if (LifecycleTracker.currentSession == null) {
                    LifecycleTracker.currentSession = SessionInfo(timeMillis, null)
                    SessionLogger.logSessionStart(context, targetString, LifecycleTracker.appId)
                } else if (lastTime != null) {
                    // A long pause ends the session and starts a new one; a short one counts as an interruption.
                    val diff = timeMillis - lastTime
                    val sampling = U_2.b(V_2.b())
                    // With no sampling value the limit is 60 s: last 10,000 and now 75,000 gives a
                    // diff of 65,000 and a new session, while now 15,000 gives 5,000 and counts
                    // one interruption.
                    if (diff > (sampling?.d ?: 60) * 1000) {
                        SessionLogger.logSessionEnd(targetString, LifecycleTracker.currentSession, LifecycleTracker.appId)
                        SessionLogger.logSessionStart(context, targetString, LifecycleTracker.appId)
                        LifecycleTracker.currentSession = SessionInfo(timeMillis, null)
                    } else if (diff > 1000L) {
                        LifecycleTracker.currentSession?.let { it.interruptionCount++ }
                    }
                }

                // Every branch ends here, so the next run measures its gap from this time.
                LifecycleTracker.currentSession?.lastEventTime = timeMillis
                LifecycleTracker.currentSession?.save()
            }

            1 -> {
                val format = argument
                val time = timeMillis
                VideoRendererEventListener.EventDispatcher.j(
                    target as VideoRendererEventListener.EventDispatcher, format, time
                )
            }

            2 -> {
                val context = argument as Context
                val time = timeMillis
                h2_2.d(target as h2_2, context, time)
            }

            3 -> {
                val thread = argument as Thread
                val t = timeMillis
                z4_2.a(target as z4_2, thread, t)
            }

            else -> {
                val t = timeMillis
                val error = argument as LevelPlayAdError
                gl.u(target as gl, t, error)
            }
        }
    }
}
