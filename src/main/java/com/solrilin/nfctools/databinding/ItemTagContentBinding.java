/*
 * Declares the data-binding class for the tag content item layout. It exposes an image and two
 * custom text views as fields and offers static factories that inflate or bind the layout through
 * ViewDataBinding. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and delegates to the deprecated overload that takes one. A
 * subclass constructor, such as ItemTagContentBindingImpl's, supplies the views.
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

@SuppressWarnings("unchecked")
public abstract class ItemTagContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSymbol;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtTitle;

  /**
   * Public so a subclass can pass the views it mapped; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  public ItemTagContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSymbol, InterW400TextView txtContent, InterW600TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSymbol = imgSymbol;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding registered for it; root
    // and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemTagContentBinding>inflateInternal(inflater, LayoutResIds.item_tag_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTagContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagContentBinding>inflateInternal(inflater, LayoutResIds.item_tag_content, null, false, component);
  }

  public static ItemTagContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this view and layout id; the cast assumes the view
    // came from the item_tag_content layout.
    return (ItemTagContentBinding)bind(component, view, LayoutResIds.item_tag_content);
  }
}
