/*
 * Binds the dialog_no_connection layout, exposing its RelativeLayout root, an image view, a
 * ConstraintLayout and a content text view. The inflate overloads create the tree and delegate to
 * bind, which fills all three child fields or throws. A successful call returns an object whose
 * fields are all non-null and never reassigned.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW400TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogNoConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final ConstraintLayout snackConstraint;

  @NonNull
  public final InterW400TextView txtContent;

  private DialogNoConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgLeft, @NonNull ConstraintLayout snackConstraint,
      @NonNull InterW400TextView txtContent) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.snackConstraint = snackConstraint;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ XML attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout itself and bind can cast
    // it; parent only informs the layout params.
    View root = inflater.inflate(LayoutResIds.dialog_no_connection, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoConnectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = IdRes.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      // The resource id is snack_constraint while the field is snackConstraint, so a missing view
      // is reported under the underscored name.
      id = IdRes.snack_constraint;
      ConstraintLayout snackConstraint = ViewBindings.findChildViewById(rootView, id);
      if (snackConstraint == null) {
        break missingId;
      }

      id = IdRes.txtContent;
      InterW400TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new DialogNoConnectionBinding((RelativeLayout) rootView, imgLeft, snackConstraint,
          txtContent);
    }
    // Because id is updated before each lookup, the first missing child in the order imgLeft,
    // snack_constraint, txtContent is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
