/*
 * Holds typed references to the views of the dialog_search_tag layout: one edit text, two image
 * views, three linear layouts and a recycler. It also holds a bindable SaveTagViewModel slot. Each
 * bind and inflate overload ends in the inherited ViewDataBinding.bind or inflateInternal with
 * that layout id. Overloads without a component use DataBindingUtil's default one. The view fields
 * are fixed at construction, while mData changes only through setData, whose body a concrete
 * subclass supplies.
 */
package com.solrilin.nfctools.databinding;

import app.savetag.SaveTagViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutResIds;

public abstract class DialogSearchTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected SaveTagViewModel mData;

  /**
   * _localFieldCount goes to ViewDataBinding for tracking observable fields. The views arrive
   * already located, so the constructor only stores them.
   */
  public DialogSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtSearch, AppCompatImageView imgClear, AppCompatImageView imgClose,
      LinearLayout linearEmpty, LinearLayout linearHeader, LinearLayout linearSearch,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.imgClear = imgClear;
    this.imgClose = imgClose;
    this.linearEmpty = linearEmpty;
    this.linearHeader = linearHeader;
    this.linearSearch = linearSearch;
    this.recycler = recycler;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless one was registered globally.
   */
  public static DialogSearchTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns null if setData has not yet supplied a model.
   */
  @Nullable
  public SaveTagViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable SaveTagViewModel data);

  @Deprecated
  public static DialogSearchTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding, hence the cast. The layout id selects
    // which binding class data binding builds for this view.
    return (DialogSearchTagBinding)bind(component, view, LayoutResIds.dialog_search_tag);
  }

  @Deprecated
  @NonNull
  public static DialogSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so attaching happens during inflation instead of
    // through a separate addView.
    return (DialogSearchTagBinding)ViewDataBinding.inflateInternal(inflater, LayoutResIds.dialog_search_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the tree detached, and the root's layout params are not
    // resolved against any parent.
    return (DialogSearchTagBinding)ViewDataBinding.inflateInternal(inflater, LayoutResIds.dialog_search_tag, null, false, component);
  }
}
