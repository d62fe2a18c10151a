/*
 * Declares the data binding type for the native ad item layout and exposes its one FrameLayout
 * container as a public field. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that do. Those overloads
 * delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource
 * ID, and the data binding library creates the concrete object. ItemAddRecordNativeAdsBindingImpl
 * extends this class and supplies the container view.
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

public abstract class ItemAddRecordNativeAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nativeAdsContainer;

  /**
   * Passes the binding component, the root and the number of observed local fields to
   * ViewDataBinding, and stores the container that the subclass takes from its mapped views.
   */
  public ItemAddRecordNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdsContainer = nativeAdsContainer;
  }

  @NonNull
  public static ItemAddRecordNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddRecordNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemAddRecordNativeAdsBinding>inflateInternal(inflater, LayoutResIds.item_add_record_native_ads, null, false, component);
  }

  @NonNull
  public static ItemAddRecordNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddRecordNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which generated binding the library builds; the generic type argument
    // only sets the return type.
    return ViewDataBinding.<ItemAddRecordNativeAdsBinding>inflateInternal(inflater, LayoutResIds.item_add_record_native_ads, root, attachToRoot, component);
  }

  public static ItemAddRecordNativeAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddRecordNativeAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast relies on the layout ID mapping to
    // this class.
    return (ItemAddRecordNativeAdsBinding)bind(component, view, LayoutResIds.item_add_record_native_ads);
  }
}
