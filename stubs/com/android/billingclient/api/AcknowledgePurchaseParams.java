// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** The purchase token to acknowledge. */
public final class AcknowledgePurchaseParams {
  private final String purchaseToken;

  private AcknowledgePurchaseParams(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  @NonNull
  public String getPurchaseToken() {
    return purchaseToken;
  }

  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String purchaseToken;

    private Builder() {}

    @NonNull
    public Builder setPurchaseToken(@NonNull String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    @NonNull
    public AcknowledgePurchaseParams build() {
      if (purchaseToken == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }
      return new AcknowledgePurchaseParams(purchaseToken);
    }
  }
}
