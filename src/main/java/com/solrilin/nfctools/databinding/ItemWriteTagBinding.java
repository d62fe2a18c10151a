/*
 * Holds typed references to the seven views of the item_write_tag layout and offers static
 * factories that give a binding either by inflating that layout or by attaching to a view already
 * inflated from it. Each overload without a component argument fetches the default binding
 * component from DataBindingUtil and forwards to its twin that takes one. That twin passes the
 * layout ID to ViewDataBinding. The fields are filled only through the constructor, by a subclass
 * such as ItemWriteTagBindingImpl that has already found the views in the tree.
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

public abstract class ItemWriteTagBinding extends ViewDataBinding {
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
  public final InterW600TextView txtNumber;

  @NonNull
  public final InterW600TextView txtTitle;

  /**
   * Takes views that the caller has already found and stores each one once. The first three
   * arguments go straight to ViewDataBinding, with _localFieldCount giving how many observable
   * fields the binding tracks.
   */
  public ItemWriteTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNext, AppCompatImageView imgSelect, AppCompatImageView imgSymbol,
      LinearLayout linearContent, InterW400TextView txtContent, InterW600TextView txtNumber,
      InterW600TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNext = imgNext;
    this.imgSelect = imgSelect;
    this.imgSymbol = imgSymbol;
    this.linearContent = linearContent;
    this.txtContent = txtContent;
    this.txtNumber = txtNumber;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemWriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step: the library inflates item_write_tag, attaching it
    // to root only when attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<ItemWriteTagBinding>inflateInternal(inflater, LayoutResIds.item_write_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWriteTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no container layout
    // parameters, and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ItemWriteTagBinding>inflateInternal(inflater, LayoutResIds.item_write_tag, null, false, component);
  }

  public static ItemWriteTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWriteTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from item_write_tag; the cast assumes the library
    // returns this type for that layout ID.
    return (ItemWriteTagBinding)bind(component, view, LayoutResIds.item_write_tag);
  }
}
