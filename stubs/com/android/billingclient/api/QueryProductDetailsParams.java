// Stand-in for Google Play Billing Library (com.android.billingclient:billing), which is not served on
// Maven Central (Google Maven only). Written from the app's calls; an unpaid store, see BillingStandIn.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The products (id and type) whose details are asked for. */
public final class QueryProductDetailsParams {
  private final List<Product> productList;

  private QueryProductDetailsParams(List<Product> productList) {
    this.productList = productList;
  }

  @NonNull
  List<Product> getProductList() {
    return productList;
  }

  @NonNull
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<Product> productList;

    private Builder() {}

    @NonNull
    public Builder setProductList(@NonNull List<Product> productList) {
      // The list is copied as given, so products of different types are accepted here, while Play
      // Billing requires every product in one query to be of the same type.
      this.productList = new ArrayList<>(productList);
      return this;
    }

    @NonNull
    public QueryProductDetailsParams build() {
      if (productList == null || productList.isEmpty()) {
        throw new IllegalArgumentException("Product list must be set to a non empty list.");
      }
      return new QueryProductDetailsParams(Collections.unmodifiableList(productList));
    }
  }

  /** One product asked for: its id and its type (BillingClient.ProductType). */
  public static final class Product {
    private final String productId;
    private final String productType;

    private Product(String productId, String productType) {
      this.productId = productId;
      this.productType = productType;
    }

    @NonNull
    String getProductId() {
      return productId;
    }

    @NonNull
    String getProductType() {
      return productType;
    }

    @NonNull
    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private String productId;
      private String productType;

      private Builder() {}

      @NonNull
      public Builder setProductId(@NonNull String productId) {
        this.productId = productId;
        return this;
      }

      @NonNull
      public Builder setProductType(@NonNull String productType) {
        this.productType = productType;
        return this;
      }

      @NonNull
      public Product build() {
        if (productId == null) {
          throw new IllegalArgumentException("Product id must be provided.");
        }
        if (productType == null) {
          throw new IllegalArgumentException("Product type must be provided.");
        }
        return new Product(productId, productType);
      }
    }
  }
}
