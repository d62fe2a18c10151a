// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): not an SDK class. It holds the
// switch that makes ad loads fail, the log of the load requests made, and the main-thread hand-off the
// other stand-in classes use to call listeners the way the SDK does (later, on the main Looper).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdsStandIn {
    /** Domain of the errors the stand-in reports, as the SDK's own errors carry it. */
    public static final String DOMAIN = "com.google.android.gms.ads";
    /** Error codes used by the stand-in's load errors. */
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** One load request: the format ("banner", "interstitial", "app_open", "rewarded", "native") and unit id. */
    public static final class Request {
        public final String format;
        public final String adUnitId;

        Request(String format, String adUnitId) {
            this.format = format;
            this.adUnitId = adUnitId;
        }

        @Override
        public String toString() {
            return format + ":" + adUnitId;
        }
    }

    private static final Object LOCK = new Object();
    private static int failuresLeft;
    private static LoadAdError failure;
    private static final List<Request> requests = new ArrayList<>();
    private static Handler mainHandler;

    private AdsStandIn() {
    }

    /**
     * Makes the next {@code count} valid load requests (of any format) fail with {@code error}
     * instead of filling them; {@code Integer.MAX_VALUE} makes every load fail until {@link #reset()}.
     * A null error uses a no-fill error.
     */
    public static void failNextLoads(int count, LoadAdError error) {
        synchronized (LOCK) {
            failuresLeft = Math.max(0, count);
            failure = error != null ? error : noFill();
        }
    }

    /** Same as {@link #failNextLoads(int, LoadAdError)} with a no-fill error. */
    public static void failNextLoads(int count) {
        failNextLoads(count, null);
    }

    /** Loads fill again, and the request log is cleared. */
    public static void reset() {
        synchronized (LOCK) {
            failuresLeft = 0;
            failure = null;
            requests.clear();
        }
    }

    /** The load requests made so far, oldest first. */
    public static List<Request> getRequests() {
        synchronized (LOCK) {
            return Collections.unmodifiableList(new ArrayList<>(requests));
        }
    }

    /** A no-fill load error, as the SDK reports an unfilled request. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null, new ResponseInfo(null));
    }

    /** An invalid-request load error with the given message. */
    public static LoadAdError invalidRequest(String message) {
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid request: " + message, DOMAIN, null,
                new ResponseInfo(null));
    }

    /**
     * Records a load request and decides its outcome: null means it is filled, otherwise the error
     * the load fails with. An empty ad unit id is an invalid request.
     */
    public static LoadAdError takeLoadOutcome(String format, String adUnitId) {
        synchronized (LOCK) {
            requests.add(new Request(format, adUnitId));
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                return invalidRequest("the ad unit id is empty.");
            }
            if (failuresLeft > 0) {
                if (failuresLeft != Integer.MAX_VALUE) failuresLeft--;
                return failure;
            }
            return null;
        }
    }

    /** Runs {@code action} later on the main thread, as the SDK delivers its callbacks. */
    public static void postToMain(Runnable action) {
        Handler handler;
        synchronized (LOCK) {
            if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(action);
    }
}
