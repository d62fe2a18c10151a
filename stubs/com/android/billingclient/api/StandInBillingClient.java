// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The client that BillingClient.Builder builds. Every answer goes to its listener on the main
 * thread, as the store does. What it answers comes from BillingStandIn.
 */
final class StandInBillingClient extends BillingClient {
  private final PurchasesUpdatedListener purchasesUpdatedListener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private volatile int connectionState = ConnectionState.DISCONNECTED;

  StandInBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
    this.purchasesUpdatedListener = purchasesUpdatedListener;
  }

  @Override
  public boolean isReady() {
    return connectionState == ConnectionState.CONNECTED;
  }

  @Override
  public int getConnectionState() {
    return connectionState;
  }

  @Override
  public void startConnection(@NonNull BillingClientStateListener listener) {
    if (connectionState == ConnectionState.CLOSED) {
      BillingResult closed = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
          "Client was already closed and can't be reused. Please create another instance.");
      post(() -> listener.onBillingSetupFinished(closed));
      return;
    }
    // Connects at once with no service to bind, so setup always answers OK unless the client was
    // closed, whereas the library can report errors such as BILLING_UNAVAILABLE or
    // SERVICE_UNAVAILABLE.
    connectionState = ConnectionState.CONNECTED;
    BillingStandIn.register(this);
    post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
  }

  @Override
  public void endConnection() {
    connectionState = ConnectionState.CLOSED;
    BillingStandIn.unregister(this);
  }

  /**
   * Nothing can be bought here. A product that a test gave a purchase for is already owned;
   * any other product is unavailable. The listener hears the same result.
   */
  @NonNull
  @Override
  public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
    BillingResult result;
    if (!isReady()) {
      result = BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED,
          "Service connection is disconnected.");
    } else {
      // Play would open its purchase screen and answer OK; here no screen ever opens, the answer
      // is always ITEM_ALREADY_OWNED or ITEM_UNAVAILABLE, and the listener's purchase list is
      // always null.
      List<String> productIds = new ArrayList<>();
      for (BillingFlowParams.ProductDetailsParams p : params.getProductDetailsParamsList()) {
        productIds.add(p.getProductDetails().getProductId());
      }
      String owned = BillingStandIn.ownedProductAmong(productIds);
      if (owned != null) {
        result = BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED,
            "The item " + owned + " is already owned.");
      } else {
        result = BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE,
            "This store has nothing for sale: " + String.join(", ", productIds)
                + " cannot be bought.");
      }
      BillingStandIn.recordLaunch(productIds, result);
    }
    BillingResult answer = result;
    post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, null));
    return result;
  }

  @Override
  public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
      @NonNull AcknowledgePurchaseResponseListener listener) {
    BillingResult result;
    if (!isReady()) {
      result = disconnected();
    } else if (BillingStandIn.acknowledge(params.getPurchaseToken())) {
      result = BillingResult.of(BillingResponseCode.OK, "");
    } else {
      result = BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED,
          "No purchase has the token " + params.getPurchaseToken() + ".");
    }
    post(() -> listener.onAcknowledgePurchaseResponse(result));
  }

  @Override
  public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
    BillingResult result;
    String token = params.getPurchaseToken();
    if (!isReady()) {
      result = disconnected();
    } else if (BillingStandIn.consume(token)) {
      result = BillingResult.of(BillingResponseCode.OK, "");
    } else {
      result = BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED,
          "No one-time purchase has the token " + token + ".");
    }
    post(() -> listener.onConsumeResponse(result, token));
  }

  @Override
  public void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
      @NonNull PurchasesResponseListener listener) {
    if (!isReady()) {
      BillingResult result = disconnected();
      post(() -> listener.onQueryPurchasesResponse(result, Collections.emptyList()));
      return;
    }
    List<Purchase> purchases = BillingStandIn.purchasesOfType(params.getProductType());
    post(() -> listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), purchases));
  }

  @Override
  public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
      @NonNull ProductDetailsResponseListener listener) {
    if (!isReady()) {
      BillingResult result = disconnected();
      post(() -> listener.onProductDetailsResponse(result, Collections.emptyList()));
      return;
    }
    // Details come from BillingStandIn rather than from Play, and a product it does not describe
    // is left out of the list.
    List<ProductDetails> details = new ArrayList<>();
    for (QueryProductDetailsParams.Product product : params.getProductList()) {
      ProductDetails d = BillingStandIn.describe(product.getProductId(), product.getProductType());
      if (d != null) {
        details.add(d);
      }
    }
    post(() -> listener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), details));
  }

  /** Tells this client's purchases listener about purchases a test added. */
  void deliver(List<Purchase> purchases) {
    if (isReady()) {
      post(() -> purchasesUpdatedListener.onPurchasesUpdated(
          BillingResult.of(BillingResponseCode.OK, ""), new ArrayList<>(purchases)));
    }
  }

  private static BillingResult disconnected() {
    return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
  }

  private void post(Runnable runnable) {
    mainHandler.post(runnable);
  }
}
