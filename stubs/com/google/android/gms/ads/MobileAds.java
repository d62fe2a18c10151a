// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): MobileAds.initialize. The
// stand-in needs no set-up; it records that the app initialised the SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("Context cannot be null.");
        initialized = true;
    }

    /** Stand-in only: whether {@link #initialize(Context)} was called. */
    public static boolean isInitializedForStandIn() {
        return initialized;
    }
}
