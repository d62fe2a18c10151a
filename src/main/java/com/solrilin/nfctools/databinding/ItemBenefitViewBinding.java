/*
 * Wraps the benefit item layout, whose LinearLayout root contains an icon image and an
 * InterW400TextView label. The inflate overloads inflate the layout without attaching it, add it
 * to the parent only on request, and pass the root to bind. bind checks for the icon first and
 * then the text view, and throws an exception naming the first one it cannot find. When both are
 * present, it casts the root to LinearLayout and builds the binding.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW400TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ItemBenefitViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final InterW400TextView textView;

  private ItemBenefitViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull InterW400TextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind receives the layout root; attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(LayoutResIds.item_benefit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitViewBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted ID, so the error path can report which view failed.
    int id;
    missingId: {
      // The icon is checked first, so if both views were missing, only the icon's resource name
      // would appear in the exception.
      id = IdRes.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.textView;
      InterW400TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups have returned a view.
      return new ItemBenefitViewBinding((LinearLayout) rootView, icon, textView);
    }
    // Runs only after a break and converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
