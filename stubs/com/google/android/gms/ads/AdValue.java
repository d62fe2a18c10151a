// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): AdValue, the revenue of one paid
// event (micros and currency), handed to an OnPaidEventListener. The placeholder ads earn nothing, so
// the stand-in never reports a paid event; the type is what the app's revenue tracker reads.
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    private AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
