// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which is not served on Maven Central in
// the version the app was built with. Written from the app's calls; records what it is given, see
// AdjustStandIn.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

/** What Adjust was asked to track, oldest first, for tests to read; not part of the real SDK. */
public final class AdjustStandIn {
  static final List<AdjustEvent> events = new ArrayList<>();
  static final List<AdjustAdRevenue> adRevenues = new ArrayList<>();
  static final List<AdjustPlayStoreSubscription> subscriptions = new ArrayList<>();

  private AdjustStandIn() {}

  public static synchronized List<AdjustEvent> getTrackedEvents() {
    return new ArrayList<>(events);
  }

  public static synchronized List<AdjustAdRevenue> getTrackedAdRevenues() {
    return new ArrayList<>(adRevenues);
  }

  public static synchronized List<AdjustPlayStoreSubscription> getTrackedSubscriptions() {
    return new ArrayList<>(subscriptions);
  }

  public static synchronized void reset() {
    events.clear();
    adRevenues.clear();
    subscriptions.clear();
  }

  static synchronized <T> void record(List<T> list, T item) {
    list.add(item);
  }
}
