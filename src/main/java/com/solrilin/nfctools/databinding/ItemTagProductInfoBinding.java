/*
 * Provides typed access to the two text views of the tag product info layout, which sit under a
 * RelativeLayout root. The inflate overloads inflate that layout and hand its root to bind. bind
 * looks up txtContent and then txtTitle and builds the binding only if both are found. Otherwise
 * it throws and names the first id that is absent.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ItemTagProductInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtTitle;

  /**
   * Private so instances only come from bind, after both text views have been found.
   */
  private ItemTagProductInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull InterW400TextView txtContent, @NonNull InterW600TextView txtTitle) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView below attaches, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.item_tag_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported view: if both are absent, txtContent is named.
      id = IdRes.txtContent;
      InterW400TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      InterW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new ItemTagProductInfoBinding((RelativeLayout) rootView, txtContent, txtTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
