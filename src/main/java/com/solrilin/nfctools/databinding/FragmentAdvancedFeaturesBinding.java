/*
 * Wraps the inflated fragment_advanced_features layout and exposes its ConstraintLayout root and
 * four child views as final fields. inflate always ends in bind. bind builds the object only after
 * img, linearIndicator, txtContent and txtContinue are all found, checked in that order. The first
 * one that is absent ends the search and becomes the id named in the thrown NullPointerException.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentAdvancedFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout linearIndicator;

  @NonNull
  public final InterW600TextView txtContent;

  @NonNull
  public final InterW600TextView txtContinue;

  private FragmentAdvancedFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull LinearLayout linearIndicator,
      @NonNull InterW600TextView txtContent, @NonNull InterW600TextView txtContinue) {
    this.rootView = rootView;
    this.img = img;
    this.linearIndicator = linearIndicator;
    this.txtContent = txtContent;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(LayoutResIds.fragment_advanced_features, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, so the throw below runs only with id set to the first
    // missing view; a full match returns from inside the block.
    missingId: {
      id = IdRes.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = IdRes.linearIndicator;
      LinearLayout linearIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearIndicator == null) {
        break missingId;
      }

      id = IdRes.txtContent;
      InterW600TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = IdRes.txtContinue;
      InterW600TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown after all lookups have passed.
      return new FragmentAdvancedFeaturesBinding((ConstraintLayout) rootView, img, linearIndicator,
          txtContent, txtContinue);
    }
    // For example, if txtContent is missing, id still equals IdRes.txtContent here, so its
    // resource name appears in the message and txtContinue is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
