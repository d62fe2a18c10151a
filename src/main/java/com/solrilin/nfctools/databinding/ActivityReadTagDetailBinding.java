/*
 * Binds the views of the read-tag-detail layout to typed final fields, so callers can reach them
 * without their own findViewById calls. Both inflate overloads inflate
 * LayoutResIds.activity_read_tag_detail and pass the root to bind. bind looks up eight child views
 * in a fixed order and builds the binding only after every one is found. So a binding never holds
 * a null field, and a missing view ends in a NullPointerException instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ActivityReadTagDetailBinding implements ViewBinding {
  /**
   * The root is kept as a RelativeLayout because bind casts it to that type, so a layout with any
   * other root fails in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgFakeView;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final InterW600TextView txtSave;

  @NonNull
  public final InterW600TextView txtTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this private constructor, and it passes each view only after checking that
   * view for null.
   */
  private ActivityReadTagDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgFakeView,
      @NonNull LinearLayout linearBanner, @NonNull RelativeLayout rltHeader,
      @NonNull TabLayout tabLayout, @NonNull InterW600TextView txtSave,
      @NonNull InterW600TextView txtTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgFakeView = imgFakeView;
    this.linearBanner = linearBanner;
    this.rltHeader = rltHeader;
    this.tabLayout = tabLayout;
    this.txtSave = txtSave;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attachToRoot stays false; the root is
    // added by hand only when asked. If attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(LayoutResIds.activity_read_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadTagDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set, so the constructor is
    // skipped. For example, if txtSave is absent, the lookups stop there, and txtTitle and
    // viewPager are never searched.
    missingId: {
      id = IdRes.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdRes.imgFakeView;
      AppCompatImageView imgFakeView = ViewBindings.findChildViewById(rootView, id);
      if (imgFakeView == null) {
        break missingId;
      }

      id = IdRes.linearBanner;
      LinearLayout linearBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearBanner == null) {
        break missingId;
      }

      id = IdRes.rltHeader;
      RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
      if (rltHeader == null) {
        break missingId;
      }

      id = IdRes.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes.txtSave;
      InterW600TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      InterW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = IdRes.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityReadTagDetailBinding((RelativeLayout) rootView, imgBack, imgFakeView,
          linearBanner, rltHeader, tabLayout, txtSave, txtTitle, viewPager);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
