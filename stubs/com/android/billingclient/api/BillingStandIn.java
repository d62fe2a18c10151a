// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of the stand-in store, and the hooks a test uses. Not part of the real library.
 *
 * <p>The store is unpaid: it holds no purchase until a test calls {@link #addPurchase(Purchase)},
 * and launchBillingFlow never completes one (ITEM_UNAVAILABLE, or ITEM_ALREADY_OWNED for a product
 * a test gave a purchase for). Nothing else (no start, setting or default) adds a purchase.
 *
 * <p>Products are described from the ids the app asks for. Each id has one type: the one a test
 * gave with {@link #defineProduct}, else "inapp" when the id contains "lifetime" (the app's own
 * naming rule for one-time products) and "subs" otherwise; a query for the other type leaves it
 * out. A subscription has one base-plan offer with one phase, billed every "P1W" when its id
 * contains "week", "P1Y" for "year"/"annual", else "P1M". The price is {@link #setPrice}
 * (0.99 USD unless a test changes it), formatted for the default locale.
 */
public final class BillingStandIn {
  private static final long DEFAULT_PRICE_MICROS = 990_000L;
  private static final String DEFAULT_CURRENCY = "USD";

  private static final List<Owned> purchases = new ArrayList<>();
  private static final Map<String, Definition> definitions = new HashMap<>();
  private static final List<WeakReference<StandInBillingClient>> clients = new ArrayList<>();
  private static final List<Launch> launches = new ArrayList<>();
  private static long priceMicros = DEFAULT_PRICE_MICROS;
  private static String currencyCode = DEFAULT_CURRENCY;

  private BillingStandIn() {}

  // ---- test hooks ----

  /**
   * Gives the store a purchase, of the type its first product has here. Later purchase queries
   * of that type report it, and every connected client's PurchasesUpdatedListener is told
   * (OK, [purchase]) on the main thread. A purchase with the same token is replaced.
   */
  public static void addPurchase(@NonNull Purchase purchase) {
    List<String> products = purchase.getProducts();
    String type = products.isEmpty() ? BillingClient.ProductType.SUBS : typeOf(products.get(0));
    addPurchase(type, purchase);
  }

  /** As {@link #addPurchase(Purchase)}, with the product type given. */
  public static void addPurchase(@NonNull String productType, @NonNull Purchase purchase) {
    List<StandInBillingClient> live;
    synchronized (BillingStandIn.class) {
      removeToken(purchase.getPurchaseToken());
      purchases.add(new Owned(productType, purchase));
      live = liveClients();
    }
    List<Purchase> delivered = Collections.singletonList(purchase);
    for (StandInBillingClient client : live) {
      client.deliver(delivered);
    }
  }

  /** The purchases the store holds now (acknowledged ones carry acknowledged=true). */
  @NonNull
  public static synchronized List<Purchase> getPurchases() {
    List<Purchase> result = new ArrayList<>();
    for (Owned owned : purchases) {
      result.add(owned.purchase);
    }
    return result;
  }

  /** Fixes the type, billing period (subscriptions; null for the default) and price of one id. */
  public static synchronized void defineProduct(@NonNull String productId, @NonNull String productType,
      @Nullable String billingPeriod, long priceAmountMicros, @NonNull String priceCurrencyCode) {
    definitions.put(productId,
        new Definition(productType, billingPeriod, priceAmountMicros, priceCurrencyCode));
  }

  /** The price every product not given by defineProduct has. */
  public static synchronized void setPrice(long priceAmountMicros, @NonNull String priceCurrencyCode) {
    priceMicros = priceAmountMicros;
    currencyCode = priceCurrencyCode;
  }

  /** Every launchBillingFlow call made while connected, oldest first. */
  @NonNull
  public static synchronized List<Launch> getLaunches() {
    return new ArrayList<>(launches);
  }

  /** Back to an empty, unpaid store with the default price; forgets the connected clients. */
  public static synchronized void reset() {
    purchases.clear();
    definitions.clear();
    clients.clear();
    launches.clear();
    priceMicros = DEFAULT_PRICE_MICROS;
    currencyCode = DEFAULT_CURRENCY;
  }

  /** One launchBillingFlow call: the products it was for and what the store answered. */
  public static final class Launch {
    public final List<String> productIds;
    public final int responseCode;
    public final String debugMessage;

    Launch(List<String> productIds, BillingResult result) {
      this.productIds = Collections.unmodifiableList(new ArrayList<>(productIds));
      this.responseCode = result.getResponseCode();
      this.debugMessage = result.getDebugMessage();
    }

    @NonNull
    @Override
    public String toString() {
      return "Launch{" + productIds + " -> " + responseCode + "}";
    }
  }

  // ---- used by StandInBillingClient ----

  static synchronized void register(StandInBillingClient client) {
    for (WeakReference<StandInBillingClient> ref : clients) {
      if (ref.get() == client) {
        return;
      }
    }
    clients.add(new WeakReference<>(client));
  }

  static synchronized void unregister(StandInBillingClient client) {
    Iterator<WeakReference<StandInBillingClient>> it = clients.iterator();
    while (it.hasNext()) {
      StandInBillingClient c = it.next().get();
      if (c == null || c == client) {
        it.remove();
      }
    }
  }

  static synchronized List<Purchase> purchasesOfType(String productType) {
    List<Purchase> result = new ArrayList<>();
    for (Owned owned : purchases) {
      if (owned.productType.equals(productType)) {
        result.add(owned.purchase);
      }
    }
    return result;
  }

  /** The first of the ids that a held purchase names, or null. */
  static synchronized String ownedProductAmong(List<String> productIds) {
    for (String id : productIds) {
      for (Owned owned : purchases) {
        if (owned.purchase.getProducts().contains(id)) {
          return id;
        }
      }
    }
    return null;
  }

  static synchronized void recordLaunch(List<String> productIds, BillingResult result) {
    launches.add(new Launch(productIds, result));
  }

  /** Marks the purchase with this token acknowledged; false when no purchase has it. */
  static synchronized boolean acknowledge(String token) {
    for (int i = 0; i < purchases.size(); i++) {
      Owned owned = purchases.get(i);
      if (owned.purchase.getPurchaseToken().equals(token)) {
        if (!owned.purchase.isAcknowledged()) {
          purchases.set(i, new Owned(owned.productType, withAcknowledged(owned.purchase)));
        }
        return true;
      }
    }
    return false;
  }

  /** Removes the one-time purchase with this token; false when none has it. */
  static synchronized boolean consume(String token) {
    for (Iterator<Owned> it = purchases.iterator(); it.hasNext(); ) {
      Owned owned = it.next();
      if (owned.productType.equals(BillingClient.ProductType.INAPP)
          && owned.purchase.getPurchaseToken().equals(token)) {
        it.remove();
        return true;
      }
    }
    return false;
  }

  /** The details of one asked-for product, or null when the id is of the other type. */
  static synchronized ProductDetails describe(String productId, String requestedType) {
    if (productId == null || productId.isEmpty()) {
      return null;
    }
    String type = typeOf(productId);
    if (!type.equals(requestedType)) {
      return null;
    }
    Definition def = definitions.get(productId);
    long micros = def != null ? def.priceMicros : priceMicros;
    String currency = def != null ? def.currencyCode : currencyCode;
    String formatted = format(micros, currency);
    // The offer token is built from the product id here, while Google Play hands out opaque tokens
    // that the app cannot derive from the id.
    String offerToken = "standin-offer:" + productId;
    if (BillingClient.ProductType.INAPP.equals(type)) {
      // Name and title are the product id and the description is empty, unlike Google Play, which
      // returns the texts set for the product in the Play Console, with the app name in
      // parentheses after the title. The base plan id of a subscription below is likewise the
      // product id, not a plan configured in the console.
      return new ProductDetails(productId, type, productId, productId, "",
          new ProductDetails.OneTimePurchaseOfferDetails(formatted, micros, currency, offerToken),
          null);
    }
    String period = def != null && def.billingPeriod != null ? def.billingPeriod : periodOf(productId);
    ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(formatted, micros, currency,
        period, 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING);
    List<ProductDetails.PricingPhase> phases = new ArrayList<>();
    phases.add(phase);
    List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
    offers.add(new ProductDetails.SubscriptionOfferDetails(productId, null, offerToken + ":" + period,
        new ArrayList<>(), new ProductDetails.PricingPhases(phases)));
    return new ProductDetails(productId, type, productId, productId, "", null, offers);
  }

  // ---- rules ----

  private static synchronized String typeOf(String productId) {
    Definition def = definitions.get(productId);
    if (def != null) {
      return def.productType;
    }
    return productId.toLowerCase(Locale.ROOT).contains("lifetime")
        ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
  }

  private static String periodOf(String productId) {
    String id = productId.toLowerCase(Locale.ROOT);
    if (id.contains("week")) {
      return "P1W";
    }
    if (id.contains("year") || id.contains("annual")) {
      return "P1Y";
    }
    return "P1M";
  }

  private static String format(long micros, String currency) {
    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
    try {
      Currency c = Currency.getInstance(currency);
      format.setCurrency(c);
      format.setMaximumFractionDigits(c.getDefaultFractionDigits());
      format.setMinimumFractionDigits(c.getDefaultFractionDigits());
    } catch (IllegalArgumentException unknownCurrency) {
      return (micros / 1_000_000.0) + " " + currency;
    }
    return format.format(micros / 1_000_000.0);
  }

  private static Purchase withAcknowledged(Purchase purchase) {
    try {
      JSONObject json = new JSONObject(purchase.getOriginalJson());
      json.put("acknowledged", true);
      return new Purchase(json.toString(), purchase.getSignature());
    } catch (JSONException e) {
      throw new IllegalStateException("A held purchase has unreadable JSON", e);
    }
  }

  private static void removeToken(String token) {
    for (Iterator<Owned> it = purchases.iterator(); it.hasNext(); ) {
      if (it.next().purchase.getPurchaseToken().equals(token)) {
        it.remove();
      }
    }
  }

  private static List<StandInBillingClient> liveClients() {
    List<StandInBillingClient> live = new ArrayList<>();
    for (Iterator<WeakReference<StandInBillingClient>> it = clients.iterator(); it.hasNext(); ) {
      StandInBillingClient client = it.next().get();
      if (client == null) {
        it.remove();
      } else {
        live.add(client);
      }
    }
    return live;
  }

  private static final class Owned {
    final String productType;
    final Purchase purchase;

    Owned(String productType, Purchase purchase) {
      this.productType = productType;
      this.purchase = purchase;
    }
  }

  private static final class Definition {
    final String productType;
    final String billingPeriod;
    final long priceMicros;
    final String currencyCode;

    Definition(String productType, String billingPeriod, long priceMicros, String currencyCode) {
      this.productType = productType;
      this.billingPeriod = billingPeriod;
      this.priceMicros = priceMicros;
      this.currencyCode = currencyCode;
    }
  }
}
