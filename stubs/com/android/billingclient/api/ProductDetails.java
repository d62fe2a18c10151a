// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Collections;
import java.util.List;

/**
 * A product as the store describes it. A one-time product ("inapp") has a one-time offer; a
 * subscription ("subs") has a list of offers, each with its pricing phases. The stand-in builds
 * these in BillingStandIn from the ids the app asks for.
 */
public final class ProductDetails {
  private final String productId;
  private final String productType;
  private final String name;
  private final String title;
  private final String description;
  private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
  private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

  ProductDetails(String productId, String productType, String name, String title, String description,
      OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails,
      List<SubscriptionOfferDetails> subscriptionOfferDetails) {
    this.productId = productId;
    this.productType = productType;
    this.name = name;
    this.title = title;
    this.description = description;
    this.oneTimePurchaseOfferDetails = oneTimePurchaseOfferDetails;
    this.subscriptionOfferDetails = subscriptionOfferDetails == null
        ? null : Collections.unmodifiableList(subscriptionOfferDetails);
  }

  @NonNull
  public String getProductId() {
    return productId;
  }

  @NonNull
  public String getProductType() {
    return productType;
  }

  @NonNull
  public String getName() {
    return name;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  @NonNull
  public String getDescription() {
    return description;
  }

  /** Set for one-time products, null for subscriptions. */
  @Nullable
  public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
    return oneTimePurchaseOfferDetails;
  }

  /** Set for subscriptions, null for one-time products. */
  @Nullable
  public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
    return subscriptionOfferDetails;
  }

  @NonNull
  @Override
  public String toString() {
    return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
  }

  /** How often a pricing phase repeats. */
  public @interface RecurrenceMode {
    int INFINITE_RECURRING = 1;
    int FINITE_RECURRING = 2;
    int NON_RECURRING = 3;
  }

  /** The price of a one-time product. */
  public static final class OneTimePurchaseOfferDetails {
    private final String formattedPrice;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String offerToken;

    OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros,
        String priceCurrencyCode, String offerToken) {
      this.formattedPrice = formattedPrice;
      this.priceAmountMicros = priceAmountMicros;
      this.priceCurrencyCode = priceCurrencyCode;
      this.offerToken = offerToken;
    }

    @NonNull
    public String getFormattedPrice() {
      return formattedPrice;
    }

    public long getPriceAmountMicros() {
      return priceAmountMicros;
    }

    @NonNull
    public String getPriceCurrencyCode() {
      return priceCurrencyCode;
    }

    /** The token a purchase flow for this offer carries. */
    @NonNull
    public String getOfferToken() {
      return offerToken;
    }
  }

  /** One offer of a subscription: a base plan (and optional offer id) with its pricing phases. */
  public static final class SubscriptionOfferDetails {
    private final String basePlanId;
    private final String offerId;
    private final String offerToken;
    private final List<String> offerTags;
    private final PricingPhases pricingPhases;

    SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken,
        List<String> offerTags, PricingPhases pricingPhases) {
      this.basePlanId = basePlanId;
      this.offerId = offerId;
      this.offerToken = offerToken;
      this.offerTags = Collections.unmodifiableList(offerTags);
      this.pricingPhases = pricingPhases;
    }

    @NonNull
    public String getBasePlanId() {
      return basePlanId;
    }

    @Nullable
    public String getOfferId() {
      return offerId;
    }

    @NonNull
    public String getOfferToken() {
      return offerToken;
    }

    @NonNull
    public List<String> getOfferTags() {
      return offerTags;
    }

    @NonNull
    public PricingPhases getPricingPhases() {
      return pricingPhases;
    }
  }

  /** The phases of an offer, in the order they are charged. */
  public static final class PricingPhases {
    private final List<PricingPhase> pricingPhaseList;

    PricingPhases(List<PricingPhase> pricingPhaseList) {
      this.pricingPhaseList = Collections.unmodifiableList(pricingPhaseList);
    }

    @NonNull
    public List<PricingPhase> getPricingPhaseList() {
      return pricingPhaseList;
    }
  }

  /** One phase: its price, its ISO 8601 billing period, and how often it recurs. */
  public static final class PricingPhase {
    private final String formattedPrice;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String billingPeriod;
    private final int billingCycleCount;
    private final int recurrenceMode;

    PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode,
        String billingPeriod, int billingCycleCount, int recurrenceMode) {
      this.formattedPrice = formattedPrice;
      this.priceAmountMicros = priceAmountMicros;
      this.priceCurrencyCode = priceCurrencyCode;
      this.billingPeriod = billingPeriod;
      this.billingCycleCount = billingCycleCount;
      this.recurrenceMode = recurrenceMode;
    }

    @NonNull
    public String getFormattedPrice() {
      return formattedPrice;
    }

    public long getPriceAmountMicros() {
      return priceAmountMicros;
    }

    @NonNull
    public String getPriceCurrencyCode() {
      return priceCurrencyCode;
    }

    @NonNull
    public String getBillingPeriod() {
      return billingPeriod;
    }

    public int getBillingCycleCount() {
      return billingCycleCount;
    }

    public int getRecurrenceMode() {
      return recurrenceMode;
    }
  }
}
