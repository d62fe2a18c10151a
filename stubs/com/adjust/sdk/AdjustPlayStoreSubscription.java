// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which is not served on Maven Central in
// the version the app was built with. Written from the app's calls; records what it is given, see
// AdjustStandIn.
package com.adjust.sdk;

/** A Play Store subscription purchase: price, currency, sku, order id, signature and token. */
public class AdjustPlayStoreSubscription {
  private final long price;
  private final String currency;
  private final String sku;
  private final String orderId;
  private final String signature;
  private final String purchaseToken;
  private long purchaseTime;

  public AdjustPlayStoreSubscription(long price, String currency, String sku, String orderId,
      String signature, String purchaseToken) {
    this.price = price;
    this.currency = currency;
    this.sku = sku;
    this.orderId = orderId;
    this.signature = signature;
    this.purchaseToken = purchaseToken;
  }

  public void setPurchaseTime(long purchaseTime) {
    this.purchaseTime = purchaseTime;
  }

  public long getPrice() {
    return price;
  }

  public String getCurrency() {
    return currency;
  }

  public String getSku() {
    return sku;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getSignature() {
    return signature;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public long getPurchaseTime() {
    return purchaseTime;
  }

  @Override
  public String toString() {
    return "AdjustPlayStoreSubscription{" + sku + ", " + price + " " + currency + ", " + orderId + "}";
  }
}
