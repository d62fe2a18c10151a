// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): OnPaidEventListener, told of the
// revenue of an ad; the placeholder ads earn nothing, so it is kept but not called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
