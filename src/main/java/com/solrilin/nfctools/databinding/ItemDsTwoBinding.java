/*
 * Binds the item_ds_two layout, which has the same nine child IDs and view types as item_ds, to
 * typed fields. Inflation reads layout item_ds_two, and bind checks each child in a fixed order. A
 * layout change that drops or renames an ID therefore shows up as an exception naming it. The
 * result exposes the root RelativeLayout and every child.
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

/**
 * item_ds_two.xml
 **/
@SuppressWarnings("unused")
public final class ItemDsTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was inflated or given to bind, cast to
   * RelativeLayout.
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
  public final SulphurW600TextView txtTitle;

  private ItemDsTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearItemDsContent, @NonNull LinearLayout linearItemDsTrial,
      @NonNull LottieAnimationView lottieLifeTime, @NonNull RelativeLayout rltItemDs,
      @NonNull RelativeLayout rltSaleOff, @NonNull InterW400TextView txtDescription,
      @NonNull InterW400TextView txtDescriptionTrial, @NonNull InterW600TextView txtPrice,
      @NonNull SulphurW600TextView txtTitle) {
    this.rootView = rootView;
    this.linearItemDsContent = linearItemDsContent;
    this.linearItemDsTrial = linearItemDsTrial;
    this.lottieLifeTime = lottieLifeTime;
    this.rltItemDs = rltItemDs;
    this.rltSaleOff = rltSaleOff;
    this.txtDescription = txtDescription;
    this.txtDescriptionTrial = txtDescriptionTrial;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout width and height attributes do not become
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent while
    // keeping it detached. inflate then returns the inflated root, which is what bind needs.
    View view = inflater.inflate(LayoutResIds.item_ds_two, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null, since no null
      // check comes before addView.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemDsTwoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each step first stores the ID in id and then looks it up, so after a break id identifies the
    // child that failed.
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

      id = IdRes.txtTitle;
      SulphurW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All nine children were found under rootView, and the binding holds them together with the
      // root.
      return new ItemDsTwoBinding((RelativeLayout) rootView, linearItemDsContent, linearItemDsTrial,
          lottieLifeTime, rltItemDs, rltSaleOff, txtDescription, txtDescriptionTrial, txtPrice,
          txtTitle);
    }
    // For example, if lottieLifeTime is absent, the block breaks with id set to
    // IdRes.lottieLifeTime and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
