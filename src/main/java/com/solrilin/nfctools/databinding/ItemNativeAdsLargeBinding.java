/*
 * Gives typed access to the item_native_ads_large layout, whose top view is a NativeAdView holding
 * an action label, a body image, an icon image, a subtitle and a title. inflate builds the tree,
 * attaches it if asked, and passes it to bind. bind requires all five children before it
 * constructs the binding. getRoot returns the NativeAdView, so callers reach it and its children
 * through one object.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

/**
 * item_native_ads_large.xml
 **/
@SuppressWarnings("unused")
public final class ItemNativeAdsLargeBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so the cast in bind fails with ClassCastException if the layout's top
   * view changes type.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final InterW600TextView nativeAdsAction;

  @NonNull
  public final ShapeableImageView nativeAdsBody;

  @NonNull
  public final ShapeableImageView nativeAdsIcon;

  @NonNull
  public final InterW400TextView subTitle;

  @NonNull
  public final InterW600TextView title;

  private ItemNativeAdsLargeBinding(@NonNull NativeAdView rootView,
      @NonNull InterW600TextView nativeAdsAction, @NonNull ShapeableImageView nativeAdsBody,
      @NonNull ShapeableImageView nativeAdsIcon, @NonNull InterW400TextView subTitle,
      @NonNull InterW600TextView title) {
    this.rootView = rootView;
    this.nativeAdsAction = nativeAdsAction;
    this.nativeAdsBody = nativeAdsBody;
    this.nativeAdsIcon = nativeAdsIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so inflate returns the new root. The parent, when given, only supplies
    // the type of the root's layout params.
    View view = inflater.inflate(LayoutResIds.item_native_ads_large, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemNativeAdsLargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Five lookups run in declared order. nativeAdsBody is required here, so a layout without it
    // fails at the second step.
    missingId: {
      id = IdRes.nativeAdsAction;
      InterW600TextView nativeAdsAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsAction == null) {
        break missingId;
      }

      id = IdRes.nativeAdsBody;
      ShapeableImageView nativeAdsBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsBody == null) {
        break missingId;
      }

      id = IdRes.nativeAdsIcon;
      ShapeableImageView nativeAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsIcon == null) {
        break missingId;
      }

      id = IdRes.subTitle;
      InterW400TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = IdRes.title;
      InterW600TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNativeAdsLargeBinding((NativeAdView) rootView, nativeAdsAction, nativeAdsBody,
          nativeAdsIcon, subTitle, title);
    }
    // If only title is missing, four lookups succeed and the fifth breaks out with id set to
    // IdRes.title. The thrown message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
