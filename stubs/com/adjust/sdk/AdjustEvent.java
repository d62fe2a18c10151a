// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which is not served on Maven Central in
// the version the app was built with. Written from the app's calls; records what it is given, see
// AdjustStandIn.
package com.adjust.sdk;

import java.util.Map;

/**
 * An event to track: its token from the Adjust dashboard, optional revenue, order id and
 * parameters. The app writes the fields directly.
 */
public class AdjustEvent {
  public String eventToken;
  public Double revenue;
  public String currency;
  public String orderId;
  public Map<String, String> callbackParameters;
  public Map<String, String> partnerParameters;

  public AdjustEvent(String eventToken) {
    this.eventToken = eventToken;
  }

  /** An event needs a token, and revenue needs a currency. */
  public boolean isValid() {
    if (eventToken == null || eventToken.isEmpty()) {
      return false;
    }
    return revenue == null || (currency != null && !currency.isEmpty());
  }

  @Override
  public String toString() {
    return "AdjustEvent{" + eventToken + ", revenue=" + revenue + " " + currency + ", orderId=" + orderId
        + ", callback=" + callbackParameters + ", partner=" + partnerParameters + "}";
  }
}
