/*
 * Binds the popup_layout tree, a ConstraintLayout root that must contain the arrow image, and
 * throws at once if the image is absent. Both inflate overloads create the view detached, add it
 * to the parent only when asked, and then call bind.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  private PopupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgArrow) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResIds.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path after it, with id still
    // holding the ID being searched.
    missingId: {
      id = IdRes.imgArrow;
      // Searches the root's descendants; null means the view passed in does not contain the arrow
      // image.
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      return new PopupLayoutBinding((ConstraintLayout) rootView, imgArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the ID into its full resource name for the message, such as package:id/imgArrow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
