/*
 * Wraps the tag product info layout, whose LinearLayout root contains one
 * TagProductInfoCustomView. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent only when asked, and pass the root to bind. bind throws with the resource name if
 * the custom view is missing, and otherwise casts the root to LinearLayout.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.ui.read.TagProductInfoCustomView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentTagProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagProductInfoCustomView tagProductInfo;

  private FragmentTagProductInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TagProductInfoCustomView tagProductInfo) {
    this.rootView = rootView;
    this.tagProductInfo = tagProductInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent manually after inflating, so bind works on the layout root;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(LayoutResIds.fragment_tag_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.tagProductInfo;
      // The search covers the root's descendants only, so the custom view must sit below the root
      // and cannot be the root itself.
      TagProductInfoCustomView tagProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tagProductInfo == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a LinearLayout.
      return new FragmentTagProductInfoBinding((LinearLayout) rootView, tagProductInfo);
    }
    // Reached only when the lookup above broke out, so id holds IdRes.tagProductInfo here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
