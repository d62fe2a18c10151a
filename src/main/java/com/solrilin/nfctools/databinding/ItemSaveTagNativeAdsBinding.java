/*
 * Declares the single FrameLayout of the item_save_tag_native_ads layout and the static factories
 * that inflate or bind it through the data-binding library. Each shorter overload fills in the
 * default binding component and delegates. The component-taking overloads pass the layout ID to
 * the library and return the concrete subclass it creates.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutResIds;

public abstract class ItemSaveTagNativeAdsBinding extends ViewDataBinding {
  /**
   * The layout's root view itself, so callers add their content straight into the item's top-level
   * container.
   */
  @NonNull
  public final FrameLayout nativeAdsContainer;

  public ItemSaveTagNativeAdsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout nativeAdsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdsContainer = nativeAdsContainer;
  }

  @NonNull
  public static ItemSaveTagNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSaveTagNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaveTagNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemSaveTagNativeAdsBinding>inflateInternal(inflater, LayoutResIds.item_save_tag_native_ads, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSaveTagNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so no container layout parameters are applied and nothing is attached.
    return ViewDataBinding.<ItemSaveTagNativeAdsBinding>inflateInternal(inflater, LayoutResIds.item_save_tag_native_ads, null, false, bindingComponent);
  }

  public static ItemSaveTagNativeAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaveTagNativeAdsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited bind resolves the binding by this layout's ID. The cast relies on that lookup
    // returning this type.
    return (ItemSaveTagNativeAdsBinding)bind(bindingComponent, view, LayoutResIds.item_save_tag_native_ads);
  }
}
