// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): LoadAdError, an AdError that
// also carries the response info of the failed request.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public String toString() {
        String base = super.toString();
        return base.substring(0, base.length() - 2) + ", Response Info: "
                + (responseInfo == null ? "null" : responseInfo.toString()) + " }";
    }
}
