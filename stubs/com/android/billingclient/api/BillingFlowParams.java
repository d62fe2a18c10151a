// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a purchase flow is launched for: the product (and offer), and an optional replaced subscription. */
public final class BillingFlowParams {
  private final List<ProductDetailsParams> productDetailsParamsList;
  private final SubscriptionUpdateParams subscriptionUpdateParams;

  private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList,
      SubscriptionUpdateParams subscriptionUpdateParams) {
    this.productDetailsParamsList = productDetailsParamsList;
    this.subscriptionUpdateParams = subscriptionUpdateParams;
  }

  @NonNull
  List<ProductDetailsParams> getProductDetailsParamsList() {
    return productDetailsParamsList;
  }

  @Nullable
  SubscriptionUpdateParams getSubscriptionUpdateParams() {
    return subscriptionUpdateParams;
  }

  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<ProductDetailsParams> productDetailsParamsList;
    private SubscriptionUpdateParams subscriptionUpdateParams;

    private Builder() {}

    @NonNull
    public Builder setProductDetailsParamsList(@NonNull List<ProductDetailsParams> list) {
      this.productDetailsParamsList = new ArrayList<>(list);
      return this;
    }

    @NonNull
    public Builder setSubscriptionUpdateParams(@NonNull SubscriptionUpdateParams params) {
      this.subscriptionUpdateParams = params;
      return this;
    }

    @NonNull
    public BillingFlowParams build() {
      if (productDetailsParamsList == null || productDetailsParamsList.isEmpty()) {
        throw new IllegalArgumentException("Details of the products must be provided.");
      }
      for (ProductDetailsParams params : productDetailsParamsList) {
        if (params == null) {
          throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
        }
      }
      return new BillingFlowParams(Collections.unmodifiableList(productDetailsParamsList),
          subscriptionUpdateParams);
    }
  }

  /** One product of the flow, with the offer token that subscriptions need. */
  public static final class ProductDetailsParams {
    private final ProductDetails productDetails;
    private final String offerToken;

    private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
      this.productDetails = productDetails;
      this.offerToken = offerToken;
    }

    @NonNull
    ProductDetails getProductDetails() {
      return productDetails;
    }

    @Nullable
    String getOfferToken() {
      return offerToken;
    }

    @NonNull
    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private ProductDetails productDetails;
      private String offerToken;

      private Builder() {}

      @NonNull
      public Builder setProductDetails(@NonNull ProductDetails productDetails) {
        this.productDetails = productDetails;
        // A one-time product carries its own offer token; a subscription needs one set.
        ProductDetails.OneTimePurchaseOfferDetails oneTime =
            productDetails.getOneTimePurchaseOfferDetails();
        if (oneTime != null && offerToken == null) {
          offerToken = oneTime.getOfferToken();
        }
        return this;
      }

      @NonNull
      public Builder setOfferToken(@NonNull String offerToken) {
        if (offerToken.isEmpty()) {
          throw new IllegalArgumentException("offerToken can not be empty");
        }
        this.offerToken = offerToken;
        return this;
      }

      @NonNull
      public ProductDetailsParams build() {
        if (productDetails == null) {
          throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (productDetails.getSubscriptionOfferDetails() != null && offerToken == null) {
          throw new NullPointerException(
              "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        return new ProductDetailsParams(productDetails, offerToken);
      }
    }
  }

  /** The subscription a new one replaces, and how (ReplacementMode). */
  public static final class SubscriptionUpdateParams {
    private final String oldPurchaseToken;
    private final int replacementMode;

    private SubscriptionUpdateParams(String oldPurchaseToken, int replacementMode) {
      this.oldPurchaseToken = oldPurchaseToken;
      this.replacementMode = replacementMode;
    }

    @NonNull
    String getOldPurchaseToken() {
      return oldPurchaseToken;
    }

    int getReplacementMode() {
      return replacementMode;
    }

    @NonNull
    public static Builder newBuilder() {
      return new Builder();
    }

    /** How the old subscription is replaced (the app asks for CHARGE_PRORATED_PRICE). */
    public @interface ReplacementMode {
      int UNKNOWN_REPLACEMENT_MODE = 0;
      int WITH_TIME_PRORATION = 1;
      int CHARGE_PRORATED_PRICE = 2;
      int WITHOUT_PRORATION = 3;
      int CHARGE_FULL_PRICE = 5;
      int DEFERRED = 6;
    }

    public static final class Builder {
      private String oldPurchaseToken;
      private int replacementMode = ReplacementMode.UNKNOWN_REPLACEMENT_MODE;

      private Builder() {}

      @NonNull
      public Builder setOldPurchaseToken(@NonNull String purchaseToken) {
        this.oldPurchaseToken = purchaseToken;
        return this;
      }

      @NonNull
      public Builder setSubscriptionReplacementMode(int replacementMode) {
        this.replacementMode = replacementMode;
        return this;
      }

      @NonNull
      public SubscriptionUpdateParams build() {
        if (oldPurchaseToken == null || oldPurchaseToken.isEmpty()) {
          throw new IllegalArgumentException(
              "Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        return new SubscriptionUpdateParams(oldPurchaseToken, replacementMode);
      }
    }
  }
}
