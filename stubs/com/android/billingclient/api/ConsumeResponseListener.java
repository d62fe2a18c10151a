// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Receives the answer of consumeAsync, with the token that was consumed. */
public interface ConsumeResponseListener {
  void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
