/*
 * Declares the rating bar and two text views of the item_rating layout, together with the static
 * entry points that create or attach a data binding for it. Every inflate and bind overload
 * funnels into an overload that takes an explicit binding component and hands the item_rating
 * layout ID to the data-binding library. The object returned is always a concrete subclass,
 * because this class is abstract.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.LayoutResIds;

public abstract class ItemRatingBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtName;

  public ItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar rating, InterW400TextView txtContent, InterW600TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rating = rating;
    this.txtContent = txtContent;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates item_rating into root, attaching only when attachToRoot is true,
    // and returns the binding created for the inflated layout.
    return ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, LayoutResIds.item_rating, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root receives no layout parameters from a container.
    return ViewDataBinding.<ItemRatingBinding>inflateInternal(inflater, LayoutResIds.item_rating, null, false, bindingComponent);
  }

  public static ItemRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The inherited bind resolves a binding for view using the item_rating layout ID. The cast
    // depends on that lookup yielding this type.
    return (ItemRatingBinding)bind(bindingComponent, view, LayoutResIds.item_rating);
  }
}
