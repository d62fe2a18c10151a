/*
 * Declares the three images and two text views of the item_save_tag layout, plus static factories
 * that inflate or bind it through the data-binding library. The short overloads supply the default
 * binding component and delegate to the overloads that take one. Those overloads pass the
 * item_save_tag layout ID to the library, which returns the concrete subclass instance for that
 * layout.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.LayoutResIds;

public abstract class ItemSaveTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgState;

  @NonNull
  public final AppCompatImageView imgSymbol;

  @NonNull
  public final InterW400TextView txtDate;

  @NonNull
  public final InterW600TextView txtTitle;

  public ItemSaveTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNext, AppCompatImageView imgState, AppCompatImageView imgSymbol,
      InterW400TextView txtDate, InterW600TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNext = imgNext;
    this.imgState = imgState;
    this.imgSymbol = imgSymbol;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemSaveTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back on DataBindingUtil's default component, which is null unless the app registers
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSaveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same defaulting as above, while keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates item_save_tag under root, attaching only if attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<ItemSaveTagBinding>inflateInternal(inflater, LayoutResIds.item_save_tag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSaveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated root gets no container layout parameters and is not attached.
    return ViewDataBinding.<ItemSaveTagBinding>inflateInternal(inflater, LayoutResIds.item_save_tag, null, false, bindingComponent);
  }

  public static ItemSaveTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaveTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The inherited bind finds or creates the binding for view from the item_save_tag layout ID.
    // The cast assumes that lookup returns this type.
    return (ItemSaveTagBinding)bind(bindingComponent, view, LayoutResIds.item_save_tag);
  }
}
