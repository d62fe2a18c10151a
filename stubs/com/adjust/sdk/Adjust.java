// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which is not served on Maven Central in
// the version the app was built with. Written from the app's calls; records what it is given, see
// AdjustStandIn.
package com.adjust.sdk;

import android.util.Log;

/** The tracking entry points. Nothing is sent: each call is recorded in AdjustStandIn. */
public final class Adjust {
  private Adjust() {}

  /** Tracks a valid event (one with a token, and a currency when it has revenue); drops others. */
  public static void trackEvent(AdjustEvent event) {
    if (event == null || !event.isValid()) {
      Log.w("Adjust", "trackEvent: invalid event dropped: " + event);
      return;
    }
    AdjustStandIn.record(AdjustStandIn.events, event);
  }

  public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    if (adRevenue == null || adRevenue.getSource() == null) {
      Log.w("Adjust", "trackAdRevenue: ad revenue without a source dropped");
      return;
    }
    AdjustStandIn.record(AdjustStandIn.adRevenues, adRevenue);
  }

  public static void trackPlayStoreSubscription(AdjustPlayStoreSubscription subscription) {
    if (subscription == null) {
      return;
    }
    AdjustStandIn.record(AdjustStandIn.subscriptions, subscription);
  }
}
