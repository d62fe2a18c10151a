/*
 * Holds typed references to the views of the item_purchase_store layout. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by id and
 * either builds the binding or throws a NullPointerException naming the first id it did not find.
 * The root RippleView serves as both getRoot and btnShareThisApp.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;

import res.Layouts;
import res.ViewIds;

public final class ItemPurchaseStoreBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  /**
   * The same object as rootView; bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final RippleView btnShareThisApp;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final View endSkuView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatImageView skuIcon;

  @NonNull
  public final AppCompatTextView skuTextView;

  private ItemPurchaseStoreBinding(@NonNull RippleView rootView,
      @NonNull RippleView btnShareThisApp, @NonNull AppCompatTextView descriptionTextView,
      @NonNull View endSkuView, @NonNull AppCompatTextView priceTextView,
      @NonNull AppCompatImageView skuIcon, @NonNull AppCompatTextView skuTextView) {
    this.rootView = rootView;
    this.btnShareThisApp = btnShareThisApp;
    this.descriptionTextView = descriptionTextView;
    this.endSkuView = endSkuView;
    this.priceTextView = priceTextView;
    this.skuIcon = skuIcon;
    this.skuTextView = skuTextView;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated with no parent to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so adding happens explicitly below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(Layouts.item_purchase_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseStoreBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // A root that is not a RippleView throws ClassCastException here, before any id lookup runs.
      RippleView btnShareThisApp = (RippleView) rootView;

      // id is set before each lookup so that after a break it holds the failing id: if
      // priceTextView is missing, id is ViewIds.priceTextView and skuIcon is never searched.
      id = ViewIds.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.endSkuView;
      View endSkuView = ViewBindings.findChildViewById(rootView, id);
      if (endSkuView == null) {
        break missingId;
      }

      id = ViewIds.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = ViewIds.skuIcon;
      AppCompatImageView skuIcon = ViewBindings.findChildViewById(rootView, id);
      if (skuIcon == null) {
        break missingId;
      }

      id = ViewIds.skuTextView;
      AppCompatTextView skuTextView = ViewBindings.findChildViewById(rootView, id);
      if (skuTextView == null) {
        break missingId;
      }

      return new ItemPurchaseStoreBinding((RippleView) rootView, btnShareThisApp,
          descriptionTextView, endSkuView, priceTextView, skuIcon, skuTextView);
    }
    // getResourceName turns the int id into a "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
