// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): AdRequest and its Builder; the
// app builds plain requests with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
