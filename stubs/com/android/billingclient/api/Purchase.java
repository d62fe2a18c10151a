// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Play reports it: its JSON text and the signature over that text. Every getter
 * reads the JSON (keys orderId, packageName, productId or productIds, purchaseTime, purchaseState,
 * purchaseToken, quantity, acknowledged, autoRenewing).
 */
public class Purchase {
  private final String originalJson;
  private final String signature;
  private final JSONObject json;

  public Purchase(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
    this.originalJson = jsonPurchaseInfo;
    this.signature = signature;
    this.json = new JSONObject(jsonPurchaseInfo);
  }

  /** The state a purchase is in, from the JSON's raw purchaseState (4 means pending). */
  public @interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }

  @NonNull
  public String getOriginalJson() {
    return originalJson;
  }

  @NonNull
  public String getSignature() {
    return signature;
  }

  /** Null when the purchase has no order id (for example a pending or test purchase). */
  @Nullable
  public String getOrderId() {
    String orderId = json.optString("orderId");
    return orderId.isEmpty() ? null : orderId;
  }

  @NonNull
  public String getPackageName() {
    return json.optString("packageName");
  }

  /** The product ids: the productIds array when present, else the single productId. */
  @NonNull
  public List<String> getProducts() {
    List<String> products = new ArrayList<>();
    JSONArray ids = json.optJSONArray("productIds");
    if (ids != null) {
      for (int i = 0; i < ids.length(); i++) {
        String id = ids.optString(i);
        if (!id.isEmpty()) {
          products.add(id);
        }
      }
    } else if (json.has("productId")) {
      products.add(json.optString("productId"));
    }
    return Collections.unmodifiableList(products);
  }

  public long getPurchaseTime() {
    return json.optLong("purchaseTime");
  }

  public int getPurchaseState() {
    return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
  }

  @NonNull
  public String getPurchaseToken() {
    return json.optString("token", json.optString("purchaseToken"));
  }

  public int getQuantity() {
    return json.optInt("quantity", 1);
  }

  public boolean isAcknowledged() {
    return json.optBoolean("acknowledged", true);
  }

  public boolean isAutoRenewing() {
    return json.optBoolean("autoRenewing");
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Purchase)) {
      return false;
    }
    Purchase that = (Purchase) other;
    return originalJson.equals(that.originalJson) && signature.equals(that.signature);
  }

  @Override
  public int hashCode() {
    return originalJson.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "Purchase. Json: " + originalJson;
  }
}
