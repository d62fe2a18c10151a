// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older description of a product, read from its JSON (productId, type, price,
 * price_amount_micros, price_currency_code, title, description, subscriptionPeriod,
 * freeTrialPeriod). The app only names it as a field type.
 */
public class SkuDetails {
  private final String originalJson;
  private final JSONObject json;

  public SkuDetails(@NonNull String jsonSkuDetails) throws JSONException {
    this.originalJson = jsonSkuDetails;
    this.json = new JSONObject(jsonSkuDetails);
    if (json.optString("productId").isEmpty()) {
      throw new IllegalArgumentException("SKU cannot be empty.");
    }
    if (json.optString("type").isEmpty()) {
      throw new IllegalArgumentException("SkuType cannot be empty.");
    }
  }

  @NonNull
  public String getOriginalJson() {
    return originalJson;
  }

  @NonNull
  public String getSku() {
    return json.optString("productId");
  }

  @NonNull
  public String getType() {
    return json.optString("type");
  }

  @NonNull
  public String getPrice() {
    return json.optString("price");
  }

  public long getPriceAmountMicros() {
    return json.optLong("price_amount_micros");
  }

  @NonNull
  public String getPriceCurrencyCode() {
    return json.optString("price_currency_code");
  }

  @NonNull
  public String getTitle() {
    return json.optString("title");
  }

  @NonNull
  public String getDescription() {
    return json.optString("description");
  }

  @NonNull
  public String getSubscriptionPeriod() {
    return json.optString("subscriptionPeriod");
  }

  @NonNull
  public String getFreeTrialPeriod() {
    return json.optString("freeTrialPeriod");
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof SkuDetails && originalJson.equals(((SkuDetails) other).originalJson);
  }

  @Override
  public int hashCode() {
    return originalJson.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "SkuDetails: " + originalJson;
  }
}
