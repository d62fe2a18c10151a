/*
 * Holds typed references to the four views of the list_record_item layout: icon, title,
 * description and the Lottie animation view. Its static factories either inflate that layout or
 * bind a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated variants. Those variants pass
 * the layout ID to ViewDataBinding, and a subclass such as ListRecordItemBindingImpl fills the
 * fields through the constructor.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.LayoutResIds;

public abstract class ListRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottiePremium;

  @NonNull
  public final InterW400TextView recordItemDescription;

  @NonNull
  public final ImageView recordItemIcon;

  @NonNull
  public final InterW600TextView recordItemTitle;

  /**
   * Stores views that the caller has already found; the first three arguments go unchanged to
   * ViewDataBinding, with _localFieldCount giving how many observable fields the binding tracks.
   */
  public ListRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottiePremium, InterW400TextView recordItemDescription,
      ImageView recordItemIcon, InterW600TextView recordItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottiePremium = lottiePremium;
    this.recordItemDescription = recordItemDescription;
    this.recordItemIcon = recordItemIcon;
    this.recordItemTitle = recordItemTitle;
  }

  @NonNull
  public static ListRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_record_item and returns its binding in one call; the root is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ListRecordItemBinding>inflateInternal(inflater, LayoutResIds.list_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller gets a detached root that has no container
    // layout parameters.
    return ViewDataBinding.<ListRecordItemBinding>inflateInternal(inflater, LayoutResIds.list_record_item, null, false, component);
  }

  public static ListRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from list_record_item; the cast relies on the library returning
    // this binding type for that layout ID.
    return (ListRecordItemBinding)bind(component, view, LayoutResIds.list_record_item);
  }
}
