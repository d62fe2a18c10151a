// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Which kinds of pending purchases the app supports; one-time products must be enabled. */
public final class PendingPurchasesParams {
  private final boolean oneTimeProducts;

  private PendingPurchasesParams(boolean oneTimeProducts) {
    this.oneTimeProducts = oneTimeProducts;
  }

  boolean isOneTimeProductsEnabled() {
    return oneTimeProducts;
  }

  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private boolean oneTimeProducts;

    private Builder() {}

    @NonNull
    public Builder enableOneTimeProducts() {
      oneTimeProducts = true;
      return this;
    }

    @NonNull
    public PendingPurchasesParams build() {
      if (!oneTimeProducts) {
        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
      }
      return new PendingPurchasesParams(true);
    }
  }
}
