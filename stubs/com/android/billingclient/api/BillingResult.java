// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** A response code plus a debug message, as every billing call reports it. */
public final class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  private BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage == null ? "" : debugMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  @NonNull
  public String getDebugMessage() {
    return debugMessage;
  }

  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  static BillingResult of(int responseCode, String debugMessage) {
    return new BillingResult(responseCode, debugMessage);
  }

  @NonNull
  @Override
  public String toString() {
    // Prints the numeric code. The library's BillingResult.toString prints "Response Code: ...,
    // Debug Message: ..." with the code named.
    return "BillingResult{responseCode=" + responseCode + ", debugMessage=" + debugMessage + "}";
  }

  public static final class Builder {
    private int responseCode;
    private String debugMessage = "";

    private Builder() {}

    @NonNull
    public Builder setResponseCode(int responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    @NonNull
    public Builder setDebugMessage(@NonNull String debugMessage) {
      this.debugMessage = debugMessage;
      return this;
    }

    @NonNull
    public BillingResult build() {
      return new BillingResult(responseCode, debugMessage);
    }
  }
}
