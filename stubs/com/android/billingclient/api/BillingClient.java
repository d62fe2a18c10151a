// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;

/**
 * The connection to the store. build() gives the stand-in client (StandInBillingClient), which
 * answers from BillingStandIn: it connects at once, owns only the purchases a test added, and
 * cannot complete a purchase.
 */
public abstract class BillingClient {

  /** The response codes of every billing call. */
  public @interface BillingResponseCode {
    int SERVICE_TIMEOUT = -3;
    int FEATURE_NOT_SUPPORTED = -2;
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int DEVELOPER_ERROR = 5;
    int ERROR = 6;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
    int NETWORK_ERROR = 12;
  }

  /** The product types: subscriptions and one-time products. */
  public @interface ProductType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  /** The states of the connection. */
  public @interface ConnectionState {
    int DISCONNECTED = 0;
    int CONNECTING = 1;
    int CONNECTED = 2;
    int CLOSED = 3;
  }

  @NonNull
  public static Builder newBuilder(@NonNull Context context) {
    return new Builder(context);
  }

  public abstract boolean isReady();

  public abstract int getConnectionState();

  public abstract void startConnection(@NonNull BillingClientStateListener listener);

  public abstract void endConnection();

  @NonNull
  public abstract BillingResult launchBillingFlow(@NonNull Activity activity,
      @NonNull BillingFlowParams params);

  public abstract void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
      @NonNull AcknowledgePurchaseResponseListener listener);

  public abstract void consumeAsync(@NonNull ConsumeParams params,
      @NonNull ConsumeResponseListener listener);

  public abstract void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
      @NonNull PurchasesResponseListener listener);

  public abstract void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
      @NonNull ProductDetailsResponseListener listener);

  public static final class Builder {
    private final Context context;
    private PurchasesUpdatedListener listener;
    private PendingPurchasesParams pendingPurchasesParams;

    private Builder(Context context) {
      this.context = context;
    }

    @NonNull
    public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    @NonNull
    public Builder enablePendingPurchases(@NonNull PendingPurchasesParams params) {
      this.pendingPurchasesParams = params;
      return this;
    }

    /** Enables pending purchases for one-time products. */
    @NonNull
    public Builder enablePendingPurchases() {
      return enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
    }

    @NonNull
    public BillingClient build() {
      if (context == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      if (pendingPurchasesParams == null || !pendingPurchasesParams.isOneTimeProductsEnabled()) {
        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
      }
      return new StandInBillingClient(listener);
    }
  }
}
