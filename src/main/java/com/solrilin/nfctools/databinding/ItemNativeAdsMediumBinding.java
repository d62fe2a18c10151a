/*
 * Binds the item_native_ads_medium layout: a NativeAdView root with an action label, an icon
 * image, a subtitle and a title, but no body image field. The three-argument inflate builds the
 * view, adds it to the parent if asked, and then calls bind. bind finds the four children by ID in
 * order and throws on the first one that is absent.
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
 * item_native_ads_medium.xml
 **/
@SuppressWarnings("unused")
public final class ItemNativeAdsMediumBinding implements ViewBinding {
  /**
   * Cast from the bound view. Any root other than a NativeAdView raises ClassCastException in
   * bind.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final InterW600TextView nativeAdsAction;

  @NonNull
  public final ShapeableImageView nativeAdsIcon;

  @NonNull
  public final InterW400TextView subTitle;

  @NonNull
  public final InterW600TextView title;

  private ItemNativeAdsMediumBinding(@NonNull NativeAdView rootView,
      @NonNull InterW600TextView nativeAdsAction, @NonNull ShapeableImageView nativeAdsIcon,
      @NonNull InterW400TextView subTitle, @NonNull InterW600TextView title) {
    this.rootView = rootView;
    this.nativeAdsAction = nativeAdsAction;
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
  public static ItemNativeAdsMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view itself, so bind searches the ad layout
    // rather than the parent's other children.
    View view = inflater.inflate(LayoutResIds.item_native_ads_medium, parent, false);
    if (attachToParent) {
      // A null parent combined with a true attachToParent throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemNativeAdsMediumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The block exits early only through break. Execution cannot fall off its end, because its
    // last statement returns.
    missingId: {
      id = IdRes.nativeAdsAction;
      InterW600TextView nativeAdsAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsAction == null) {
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

      return new ItemNativeAdsMediumBinding((NativeAdView) rootView, nativeAdsAction, nativeAdsIcon,
          subTitle, title);
    }
    // For example, with subTitle absent, the lookups of nativeAdsAction and nativeAdsIcon succeed
    // and id is left at IdRes.subTitle. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
