/*
 * Holds typed references to the views of the store item layout: two LinearLayouts, a
 * LottieAnimationView, two RelativeLayouts and five custom text views. Callers reach those views
 * through fields instead of repeated id lookups. Both inflate overloads end in bind, which
 * resolves all ten child ids under the root. It builds the binding only when every one is found;
 * otherwise it throws and names the first id that is absent. The RelativeLayout root is kept
 * private and returned by getRoot.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;
import com.solrilin.nfctools.customviews.SulphurW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ItemStoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as the RelativeLayout that bind casts it to and exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearItemDsContent;

  @NonNull
  public final LinearLayout linearItemDsTrial;

  @NonNull
  public final LottieAnimationView lottieLifeTime;

  @NonNull
  public final RelativeLayout rltItemDs;

  @NonNull
  public final RelativeLayout rltSaleOff;

  @NonNull
  public final InterW400TextView txtDescription;

  @NonNull
  public final InterW400TextView txtDescriptionTrial;

  @NonNull
  public final InterW600TextView txtPrice;

  @NonNull
  public final InterW600TextView txtPurchased;

  @NonNull
  public final SulphurW600TextView txtTitle;

  /**
   * Private so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ItemStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearItemDsContent, @NonNull LinearLayout linearItemDsTrial,
      @NonNull LottieAnimationView lottieLifeTime, @NonNull RelativeLayout rltItemDs,
      @NonNull RelativeLayout rltSaleOff, @NonNull InterW400TextView txtDescription,
      @NonNull InterW400TextView txtDescriptionTrial, @NonNull InterW600TextView txtPrice,
      @NonNull InterW600TextView txtPurchased, @NonNull SulphurW600TextView txtTitle) {
    this.rootView = rootView;
    this.linearItemDsContent = linearItemDsContent;
    this.linearItemDsTrial = linearItemDsTrial;
    this.lottieLifeTime = lottieLifeTime;
    this.rltItemDs = rltItemDs;
    this.rltSaleOff = rltSaleOff;
    this.txtDescription = txtDescription;
    this.txtDescriptionTrial = txtDescriptionTrial;
    this.txtPrice = txtPrice;
    this.txtPurchased = txtPurchased;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout params;
    // attaching happens through addView below, which means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(LayoutResIds.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed; lookups run in field order, so if both txtPrice and txtTitle are
    // absent, txtPrice is the one reported.
    missingId: {
      id = IdRes.linearItemDsContent;
      LinearLayout linearItemDsContent = ViewBindings.findChildViewById(rootView, id);
      if (linearItemDsContent == null) {
        break missingId;
      }

      id = IdRes.linearItemDsTrial;
      LinearLayout linearItemDsTrial = ViewBindings.findChildViewById(rootView, id);
      if (linearItemDsTrial == null) {
        break missingId;
      }

      id = IdRes.lottieLifeTime;
      LottieAnimationView lottieLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (lottieLifeTime == null) {
        break missingId;
      }

      id = IdRes.rltItemDs;
      RelativeLayout rltItemDs = ViewBindings.findChildViewById(rootView, id);
      if (rltItemDs == null) {
        break missingId;
      }

      id = IdRes.rltSaleOff;
      RelativeLayout rltSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (rltSaleOff == null) {
        break missingId;
      }

      id = IdRes.txtDescription;
      InterW400TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = IdRes.txtDescriptionTrial;
      InterW400TextView txtDescriptionTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTrial == null) {
        break missingId;
      }

      id = IdRes.txtPrice;
      InterW600TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = IdRes.txtPurchased;
      InterW600TextView txtPurchased = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchased == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      SulphurW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so passing a view that is not a RelativeLayout
      // fails with ClassCastException after all children are found.
      return new ItemStoreBinding((RelativeLayout) rootView, linearItemDsContent, linearItemDsTrial,
          lottieLifeTime, rltItemDs, rltSaleOff, txtDescription, txtDescriptionTrial, txtPrice,
          txtPurchased, txtTitle);
    }
    // Turns the failing integer id into its full resource name so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
