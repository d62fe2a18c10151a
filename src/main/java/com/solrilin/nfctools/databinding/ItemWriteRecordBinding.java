/*
 * Declares the data-binding class for the write record item layout. It exposes seven views as
 * fields: three images, a LinearLayout container, two custom text views and a plain View. Its
 * static factories inflate or bind that layout through ViewDataBinding. Each overload lacking a
 * component argument supplies DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. The fields are filled by a subclass constructor, as
 * ItemWriteRecordBindingImpl does from its mapped slots.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.LayoutResIds;

@SuppressWarnings("unchecked")
public abstract class ItemWriteRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final AppCompatImageView imgSymbol;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtTitle;

  /**
   * Typed as a plain View, so callers get no widget-specific API for it.
   */
  @NonNull
  public final View viewNewItem;

  /**
   * Public so a subclass can pass the views it mapped; _localFieldCount is the number of
   * observable fields tracked.
   */
  public ItemWriteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNext, AppCompatImageView imgSelect, AppCompatImageView imgSymbol,
      LinearLayout linearContent, InterW400TextView txtContent, InterW600TextView txtTitle,
      View viewNewItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNext = imgNext;
    this.imgSelect = imgSelect;
    this.imgSymbol = imgSymbol;
    this.linearContent = linearContent;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.viewNewItem = viewNewItem;
  }

  @NonNull
  public static ItemWriteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWriteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWriteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding registered for it; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemWriteRecordBinding>inflateInternal(inflater, LayoutResIds.item_write_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWriteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent, so the root is neither attached nor given layout params.
    return ViewDataBinding.<ItemWriteRecordBinding>inflateInternal(inflater, LayoutResIds.item_write_record, null, false, component);
  }

  public static ItemWriteRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWriteRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the item_write_record layout.
    return (ItemWriteRecordBinding)bind(component, view, LayoutResIds.item_write_record);
  }
}
