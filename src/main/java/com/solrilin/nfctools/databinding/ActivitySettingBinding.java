/*
 * Binds the settings layout's views to typed final fields. Both inflate overloads inflate
 * LayoutResIds.activity_setting and hand the root to bind. bind checks twelve child views in
 * declaration order, each by its IdRes id, and constructs the binding only when all are present.
 * Because the constructor is private and reached only from bind, each public field of a built
 * binding is non-null. The first missing view stops the lookups and is reported in a
 * NullPointerException.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW400TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout to match the cast in bind; a layout whose root has
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPremium;

  @NonNull
  public final LinearLayout linearCustomService;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearManageSub;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final LinearLayout linearReview;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearStore;

  @NonNull
  public final LinearLayout linearTerms;

  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final InterW400TextView txtVersion;

  /**
   * Takes the root plus the twelve views in the same order bind finds them, and keeps them
   * unchanged for the binding's lifetime.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgPremium,
      @NonNull LinearLayout linearCustomService, @NonNull LinearLayout linearEmail,
      @NonNull LinearLayout linearManageSub, @NonNull LinearLayout linearPrivacy,
      @NonNull LinearLayout linearReview, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearStore, @NonNull LinearLayout linearTerms,
      @NonNull RelativeLayout rltHeader, @NonNull InterW400TextView txtVersion) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPremium = imgPremium;
    this.linearCustomService = linearCustomService;
    this.linearEmail = linearEmail;
    this.linearManageSub = linearManageSub;
    this.linearPrivacy = linearPrivacy;
    this.linearReview = linearReview;
    this.linearShare = linearShare;
    this.linearStore = linearStore;
    this.linearTerms = linearTerms;
    this.rltHeader = rltHeader;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's own layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater only borrows the parent for layout
    // params. The explicit addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutResIds.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks to the code after this block, carrying the id of the view that
    // failed. The order of lookups decides which id is reported when several views are missing:
    // with both linearEmail and txtVersion absent, only linearEmail is named.
    missingId: {
      id = IdRes.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdRes.imgPremium;
      AppCompatImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = IdRes.linearCustomService;
      LinearLayout linearCustomService = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomService == null) {
        break missingId;
      }

      id = IdRes.linearEmail;
      LinearLayout linearEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearEmail == null) {
        break missingId;
      }

      id = IdRes.linearManageSub;
      LinearLayout linearManageSub = ViewBindings.findChildViewById(rootView, id);
      if (linearManageSub == null) {
        break missingId;
      }

      id = IdRes.linearPrivacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = IdRes.linearReview;
      LinearLayout linearReview = ViewBindings.findChildViewById(rootView, id);
      if (linearReview == null) {
        break missingId;
      }

      id = IdRes.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = IdRes.linearStore;
      LinearLayout linearStore = ViewBindings.findChildViewById(rootView, id);
      if (linearStore == null) {
        break missingId;
      }

      id = IdRes.linearTerms;
      LinearLayout linearTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearTerms == null) {
        break missingId;
      }

      id = IdRes.rltHeader;
      RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
      if (rltHeader == null) {
        break missingId;
      }

      id = IdRes.txtVersion;
      InterW400TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the inflated root to be
      // a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, imgBack, imgPremium,
          linearCustomService, linearEmail, linearManageSub, linearPrivacy, linearReview,
          linearShare, linearStore, linearTerms, rltHeader, txtVersion);
    }
    // Runs only after a break, so id holds the failed lookup's id and never the initial unset
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
