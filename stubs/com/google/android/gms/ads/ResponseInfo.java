// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): ResponseInfo, the description of
// one ad response; the app only prints it.
package com.google.android.gms.ads;

import java.util.UUID;

public final class ResponseInfo {
    private final String responseId;
    private final String adapterClassName;

    ResponseInfo(String adapterClassName) {
        this.responseId = UUID.randomUUID().toString();
        this.adapterClassName = adapterClassName;
    }

    @Override
    public String toString() {
        return "{ Response ID: " + responseId + ", Mediation Adapter Class Name: " + adapterClassName + " }";
    }
}
