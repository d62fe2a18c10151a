// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Told when a startConnection call has finished, and when the connection is lost. */
public interface BillingClientStateListener {
  void onBillingSetupFinished(@NonNull BillingResult billingResult);

  void onBillingServiceDisconnected();
}
