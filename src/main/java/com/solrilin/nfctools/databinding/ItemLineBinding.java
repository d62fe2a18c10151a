/*
 * Provides the typed entry points for the item_line data-binding layout. bind attaches a binding
 * to an existing view, and the inflate overloads create the view tree and a binding together.
 * Every path ends in ViewDataBinding.bind or inflateInternal with layout item_line, and the result
 * is cast to this abstract type.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutResIds;

/**
 * item_line.xml
 **/
@SuppressWarnings("unused")
public abstract class ItemLineBinding extends ViewDataBinding {
  /**
   * localFieldCount tells the base class how many observable fields it must track for this layout.
   */
  public ItemLineBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static ItemLineBinding bind(@NonNull View rootView) {
    // Uses the app-wide default binding component set through DataBindingUtil, which is null
    // unless one was set.
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineBinding bind(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return (ItemLineBinding)ViewDataBinding.bind(bindingComponent, rootView, LayoutResIds.item_line);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the returned binding's root is the new view.
    return (ItemLineBinding)ViewDataBinding.inflateInternal(inflater, LayoutResIds.item_line, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both the parent and the attach flag go to inflateInternal unchanged, so whether the view is
    // attached depends only on attachToRoot.
    return (ItemLineBinding)ViewDataBinding.inflateInternal(inflater, LayoutResIds.item_line, root, attachToRoot, bindingComponent);
  }
}
