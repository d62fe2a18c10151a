/*
 * Gives typed access to the four child views of the item_native_ads_small layout, whose root must
 * be a NativeAdView. Both inflate overloads create the layout and hand its root to bind; callers
 * can also call bind on a view they already have. bind finds each child by ID and either returns a
 * binding with all four or throws, naming the first ID not found. Apart from the referenced views,
 * nothing is stored.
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

public final class ItemNativeAdsSmallBinding implements ViewBinding {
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

  private ItemNativeAdsSmallBinding(@NonNull NativeAdView rootView,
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
  public static ItemNativeAdsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only contributes layout parameters and the returned root
    // is the layout itself. Attaching, if requested, is done by hand right after.
    View root = inflater.inflate(LayoutResIds.item_native_ads_small, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsSmallBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that on failure it identifies which view was absent.
    int id;
    // The four lookups are checked in sequence. Any null jumps past the constructor to the
    // exception at the end of the method.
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

      // Casting the root to NativeAdView throws ClassCastException if the layout's root has a
      // different type.
      return new ItemNativeAdsSmallBinding((NativeAdView) rootView, nativeAdsAction, nativeAdsIcon,
          subTitle, title);
    }
    // Only reached through a break. Converts the failed ID to its resource name for a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
