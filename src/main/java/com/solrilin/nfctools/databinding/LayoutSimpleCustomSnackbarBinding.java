/*
 * Wraps layout_simple_custom_snackbar, whose root is itself a SimpleCustomSnackbarView, in a view
 * binding that exposes only that root; both inflate overloads end in bind.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrilin.nfctools.customviews.SimpleCustomSnackbarView;

import app.resources.LayoutResIds;

public final class LayoutSimpleCustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final SimpleCustomSnackbarView rootView;

  private LayoutSimpleCustomSnackbarBinding(@NonNull SimpleCustomSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleCustomSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout parameters; if attachToParent
    // is true and parent is null, the addView call below throws a NullPointerException.
    View root = inflater.inflate(LayoutResIds.layout_simple_custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCustomSnackbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the view passed in is not a
    // SimpleCustomSnackbarView, for example a child of the layout instead of its root.
    return new LayoutSimpleCustomSnackbarBinding((SimpleCustomSnackbarView) rootView);
  }
}
