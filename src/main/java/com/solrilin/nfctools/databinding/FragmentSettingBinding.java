/*
 * Holds typed references to the views of the settings fragment layout so callers can reach its
 * rows, premium image, animation, header and version label without repeated lookups. A caller gets
 * an instance either from one of the two inflate overloads, which inflate the layout and hand its
 * root to bind, or by passing an already inflated root straight to bind. bind looks up each
 * required child by ID in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names it. When every child is found, bind casts the root to ConstraintLayout and
 * passes everything to the private constructor, which is the only way an instance is created.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.nfctools.customviews.InterW400TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final LottieAnimationView lottiePremium;

  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final InterW400TextView txtVersion;

  /**
   * Only stores the references; bind has already confirmed that each one is non-null before
   * calling this.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPremium, @NonNull LinearLayout linearCustomService,
      @NonNull LinearLayout linearEmail, @NonNull LinearLayout linearManageSub,
      @NonNull LinearLayout linearPrivacy, @NonNull LinearLayout linearReview,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearStore,
      @NonNull LinearLayout linearTerms, @NonNull LottieAnimationView lottiePremium,
      @NonNull RelativeLayout rltHeader, @NonNull InterW400TextView txtVersion) {
    this.rootView = rootView;
    this.imgPremium = imgPremium;
    this.linearCustomService = linearCustomService;
    this.linearEmail = linearEmail;
    this.linearManageSub = linearManageSub;
    this.linearPrivacy = linearPrivacy;
    this.linearReview = linearReview;
    this.linearShare = linearShare;
    this.linearStore = linearStore;
    this.linearTerms = linearTerms;
    this.lottiePremium = lottiePremium;
    this.rltHeader = rltHeader;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent to resolve its
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand, so that bind
    // receives the layout's own root rather than the parent; the parent is still used to build
    // layout parameters. Passing attachToParent as true requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(LayoutResIds.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that could not be found.
    int id;
    // Each break jumps past the return to the exception below, so bind either returns a fully
    // populated binding or throws; it never returns a binding with some fields missing.
    missingId: {
      id = IdRes.imgPremium;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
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

      id = IdRes.lottiePremium;
      LottieAnimationView lottiePremium = ViewBindings.findChildViewById(rootView, id);
      if (lottiePremium == null) {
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

      return new FragmentSettingBinding((ConstraintLayout) rootView, imgPremium,
          linearCustomService, linearEmail, linearManageSub, linearPrivacy, linearReview,
          linearShare, linearStore, linearTerms, lottiePremium, rltHeader, txtVersion);
    }
    // For example, if only linearEmail is absent, id still holds IdRes.linearEmail at this point,
    // so the message names that view's resource rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
