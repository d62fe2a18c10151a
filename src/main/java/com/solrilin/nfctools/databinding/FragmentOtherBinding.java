/*
 * Binds the fragment_other layout, whose root is a ConstraintLayout, into one object with a field
 * for each required child view, including a Switch and two Lottie views. inflate builds the tree
 * and hands the root to bind, which resolves every id before it constructs the instance. A missing
 * child ends binding with a NullPointerException that names the resource.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

/**
 * Holds eleven child views plus the root; all are final and assigned only by the private
 * constructor that bind calls.
 */
public final class FragmentOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final LinearLayout linearCopyTag;

  @NonNull
  public final LinearLayout linearEraseTag;

  @NonNull
  public final LinearLayout linearImportRecords;

  @NonNull
  public final LinearLayout linearReadAtAppLaunch;

  @NonNull
  public final LinearLayout linearRemovePassword;

  @NonNull
  public final LinearLayout linearSetPassword;

  @NonNull
  public final LottieAnimationView ltCopyTag;

  @NonNull
  public final LottieAnimationView ltImportRecord;

  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final Switch switchWidget;

  private FragmentOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSetting, @NonNull LinearLayout linearCopyTag,
      @NonNull LinearLayout linearEraseTag, @NonNull LinearLayout linearImportRecords,
      @NonNull LinearLayout linearReadAtAppLaunch, @NonNull LinearLayout linearRemovePassword,
      @NonNull LinearLayout linearSetPassword, @NonNull LottieAnimationView ltCopyTag,
      @NonNull LottieAnimationView ltImportRecord, @NonNull RelativeLayout rltHeader,
      @NonNull Switch switchWidget) {
    this.rootView = rootView;
    this.imgSetting = imgSetting;
    this.linearCopyTag = linearCopyTag;
    this.linearEraseTag = linearEraseTag;
    this.linearImportRecords = linearImportRecords;
    this.linearReadAtAppLaunch = linearReadAtAppLaunch;
    this.linearRemovePassword = linearRemovePassword;
    this.linearSetPassword = linearSetPassword;
    this.ltCopyTag = ltCopyTag;
    this.ltImportRecord = ltImportRecord;
    this.rltHeader = rltHeader;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout's root rather than parent; parent is
   * used only to shape the root's layout params.
   */
  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResIds.fragment_other, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eleven ids under rootView one after another and constructs the binding only if all are
   * present. rootView itself must be a ConstraintLayout, because it is cast to that type at the
   * end.
   */
  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // On the first null lookup, control breaks to the lines after this block, with id naming the
    // view that failed.
    missingId: {
      id = IdRes.imgSetting;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = IdRes.linearCopyTag;
      LinearLayout linearCopyTag = ViewBindings.findChildViewById(rootView, id);
      if (linearCopyTag == null) {
        break missingId;
      }

      id = IdRes.linearEraseTag;
      LinearLayout linearEraseTag = ViewBindings.findChildViewById(rootView, id);
      if (linearEraseTag == null) {
        break missingId;
      }

      id = IdRes.linearImportRecords;
      LinearLayout linearImportRecords = ViewBindings.findChildViewById(rootView, id);
      if (linearImportRecords == null) {
        break missingId;
      }

      id = IdRes.linearReadAtAppLaunch;
      LinearLayout linearReadAtAppLaunch = ViewBindings.findChildViewById(rootView, id);
      if (linearReadAtAppLaunch == null) {
        break missingId;
      }

      id = IdRes.linearRemovePassword;
      LinearLayout linearRemovePassword = ViewBindings.findChildViewById(rootView, id);
      if (linearRemovePassword == null) {
        break missingId;
      }

      id = IdRes.linearSetPassword;
      LinearLayout linearSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (linearSetPassword == null) {
        break missingId;
      }

      id = IdRes.ltCopyTag;
      LottieAnimationView ltCopyTag = ViewBindings.findChildViewById(rootView, id);
      if (ltCopyTag == null) {
        break missingId;
      }

      id = IdRes.ltImportRecord;
      LottieAnimationView ltImportRecord = ViewBindings.findChildViewById(rootView, id);
      if (ltImportRecord == null) {
        break missingId;
      }

      id = IdRes.rltHeader;
      RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
      if (rltHeader == null) {
        break missingId;
      }

      id = IdRes.switchWidget;
      // Typed as the platform Switch, so a view of another class under this id fails the
      // assignment with a ClassCastException.
      Switch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned views, so no argument is null.
      return new FragmentOtherBinding((ConstraintLayout) rootView, imgSetting, linearCopyTag,
          linearEraseTag, linearImportRecords, linearReadAtAppLaunch, linearRemovePassword,
          linearSetPassword, ltCopyTag, ltImportRecord, rltHeader, switchWidget);
    }
    // Only the first missing id in lookup order is named: if both ltCopyTag and switchWidget are
    // absent, the message names ltCopyTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
