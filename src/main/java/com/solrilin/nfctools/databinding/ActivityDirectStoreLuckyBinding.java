/*
 * Binds the activity_direct_store_lucky layout, whose root is a ConstraintLayout, to thirteen
 * typed child views: three images, a nested ConstraintLayout, a LinearLayout and eight styled text
 * views. inflate creates the layout and passes its root to bind. bind looks the ids up one by one
 * in a fixed order and either returns a binding holding all thirteen or throws, naming the first
 * one it could not find. Unlike the other direct-store bindings, this one holds no RecyclerView or
 * animation view.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW600TextView;
import com.solrilin.nfctools.customviews.SulphurW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ActivityDirectStoreLuckyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgGift;

  /**
   * bind assigns the lookup result to ConstraintLayout, so if the layout declared another view
   * class under this id, the assignment would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearContent;

  @NonNull
  public final LinearLayout linearTimer;

  @NonNull
  public final InterW600TextView txtGetNow;

  @NonNull
  public final SulphurW600TextView txtLucky;

  @NonNull
  public final SulphurW600TextView txtLuckyContent;

  @NonNull
  public final InterW600TextView txtPrice;

  @NonNull
  public final InterW600TextView txtPriceHigher;

  @NonNull
  public final InterW600TextView txtPrivacy;

  @NonNull
  public final InterW600TextView txtTermCondition;

  @NonNull
  public final InterW600TextView txtTime;

  /**
   * bind is the only caller and passes arguments in this order. Many parameters share
   * InterW600TextView, so a swap between them would still compile.
   */
  private ActivityDirectStoreLuckyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBg, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgGift, @NonNull ConstraintLayout linearContent,
      @NonNull LinearLayout linearTimer, @NonNull InterW600TextView txtGetNow,
      @NonNull SulphurW600TextView txtLucky, @NonNull SulphurW600TextView txtLuckyContent,
      @NonNull InterW600TextView txtPrice, @NonNull InterW600TextView txtPriceHigher,
      @NonNull InterW600TextView txtPrivacy, @NonNull InterW600TextView txtTermCondition,
      @NonNull InterW600TextView txtTime) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgGift = imgGift;
    this.linearContent = linearContent;
    this.linearTimer = linearTimer;
    this.txtGetNow = txtGetNow;
    this.txtLucky = txtLucky;
    this.txtLuckyContent = txtLuckyContent;
    this.txtPrice = txtPrice;
    this.txtPriceHigher = txtPriceHigher;
    this.txtPrivacy = txtPrivacy;
    this.txtTermCondition = txtTermCondition;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is returned as ConstraintLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static ActivityDirectStoreLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs layout params only. Attaching is manual and conditional below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutResIds.activity_direct_store_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the layout's own root, not parent, so getRoot returns that root whether or not it
    // was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreLuckyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search begins with imgBg and ends with txtTime, and id always holds the id being
      // searched, so on a break it is the first missing one. For example, with txtPrice absent,
      // the message names txtPrice and the remaining four lookups are skipped.
      id = IdRes.imgBg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = IdRes.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.imgGift;
      AppCompatImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = IdRes.linearContent;
      ConstraintLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = IdRes.linearTimer;
      LinearLayout linearTimer = ViewBindings.findChildViewById(rootView, id);
      if (linearTimer == null) {
        break missingId;
      }

      id = IdRes.txtGetNow;
      InterW600TextView txtGetNow = ViewBindings.findChildViewById(rootView, id);
      if (txtGetNow == null) {
        break missingId;
      }

      id = IdRes.txtLucky;
      SulphurW600TextView txtLucky = ViewBindings.findChildViewById(rootView, id);
      if (txtLucky == null) {
        break missingId;
      }

      id = IdRes.txtLuckyContent;
      SulphurW600TextView txtLuckyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtLuckyContent == null) {
        break missingId;
      }

      id = IdRes.txtPrice;
      InterW600TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = IdRes.txtPriceHigher;
      InterW600TextView txtPriceHigher = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceHigher == null) {
        break missingId;
      }

      id = IdRes.txtPrivacy;
      InterW600TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = IdRes.txtTermCondition;
      InterW600TextView txtTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermCondition == null) {
        break missingId;
      }

      id = IdRes.txtTime;
      InterW600TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityDirectStoreLuckyBinding((ConstraintLayout) rootView, imgBg, imgClose,
          imgGift, linearContent, linearTimer, txtGetNow, txtLucky, txtLuckyContent, txtPrice,
          txtPriceHigher, txtPrivacy, txtTermCondition, txtTime);
    }
    // The int id becomes a full resource name here, so the thrown message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
