/*
 * Gives typed access to the four child views of the item_native_ads_nfc_tools layout, whose root
 * must be a NativeAdView. Callers either inflate, which creates the layout and passes its root to
 * bind, or call bind directly on an existing view. bind looks up each child by ID and either
 * returns a binding that holds all of them or throws, naming the first ID it could not find. The
 * binding keeps no other state.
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

public final class ItemNativeAdsNfcToolsBinding implements ViewBinding {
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

  private ItemNativeAdsNfcToolsBinding(@NonNull NativeAdView rootView,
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
  public static ItemNativeAdsNfcToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsNfcToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. Attaching happens
    // below, so the view handed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(LayoutResIds.item_native_ads_nfc_tools, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsNfcToolsBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Lookups run in the order nativeAdsAction, nativeAdsIcon, subTitle, title. The first null
    // result breaks out of the block and skips the constructor.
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

      // The cast requires the bound root to be a NativeAdView. Any other root type fails here with
      // ClassCastException, even when all four children were found.
      return new ItemNativeAdsNfcToolsBinding((NativeAdView) rootView, nativeAdsAction,
          nativeAdsIcon, subTitle, title);
    }
    // Reached only after a break. Turns the numeric ID into its resource name for the message, so
    // a missing subTitle is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
