/*
 * Gives typed access to the views of the subscription item layout: a RippleView root wrapping a
 * LinearLayout container and five custom text views. The inflate overloads inflate that layout and
 * pass the root to bind. bind looks up each required child by id, stops at the first one absent
 * and throws with its resource name. The root appears twice, privately as rootView for getRoot and
 * publicly as rpItemView, and both hold the same object.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.solrilin.nfctools.customviews.BarlowW600TextView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RippleView rootView;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Taken by casting the root instead of by a child lookup, so it can never be reported missing.
   */
  @NonNull
  public final RippleView rpItemView;

  @NonNull
  public final InterW400TextView skuDesc;

  @NonNull
  public final BarlowW600TextView skuTitle;

  @NonNull
  public final InterW600TextView tvNextPaymentDate;

  @NonNull
  public final InterW400TextView tvPrice;

  @NonNull
  public final InterW600TextView tvSubscriberSinceDate;

  /**
   * Private so instances only come from bind, after every required child has been found.
   */
  private ItemSubscriptionBinding(@NonNull RippleView rootView,
      @NonNull LinearLayout mainContainer, @NonNull RippleView rpItemView,
      @NonNull InterW400TextView skuDesc, @NonNull BarlowW600TextView skuTitle,
      @NonNull InterW600TextView tvNextPaymentDate, @NonNull InterW400TextView tvPrice,
      @NonNull InterW600TextView tvSubscriberSinceDate) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.rpItemView = rpItemView;
    this.skuDesc = skuDesc;
    this.skuTitle = skuTitle;
    this.tvNextPaymentDate = tvNextPaymentDate;
    this.tvPrice = tvPrice;
    this.tvSubscriberSinceDate = tvSubscriberSinceDate;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below does the attaching,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the error path after the block reports the
    // first missing view in this order, e.g. mainContainer ahead of skuDesc.
    missingId: {
      id = IdRes.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root view itself is the ripple item view.
      RippleView rpItemView = (RippleView) rootView;

      // The root has already been cast to RippleView at this point, so a root of another type
      // fails with ClassCastException unless mainContainer was missing first.
      id = IdRes.skuDesc;
      InterW400TextView skuDesc = ViewBindings.findChildViewById(rootView, id);
      if (skuDesc == null) {
        break missingId;
      }

      id = IdRes.skuTitle;
      BarlowW600TextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      id = IdRes.tvNextPaymentDate;
      InterW600TextView tvNextPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPaymentDate == null) {
        break missingId;
      }

      id = IdRes.tvPrice;
      InterW400TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = IdRes.tvSubscriberSinceDate;
      InterW600TextView tvSubscriberSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberSinceDate == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as rpItemView.
      return new ItemSubscriptionBinding((RippleView) rootView, mainContainer, rpItemView, skuDesc,
          skuTitle, tvNextPaymentDate, tvPrice, tvSubscriberSinceDate);
    }
    // Resolves the failing id to its resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
