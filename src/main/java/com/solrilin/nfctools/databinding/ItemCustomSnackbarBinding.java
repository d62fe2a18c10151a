/*
 * Wraps the item_custom_snackbar layout so callers can reach its icon, its container and its two
 * text views. inflate adds the layout's views straight into a caller-supplied parent and then
 * passes that parent to bind, so the parent itself becomes the root. bind can also be called alone
 * on any view that already holds the four children, and it fails on the first child it cannot
 * find.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

/**
 * item_custom_snackbar.xml
 **/
@SuppressWarnings("unused")
public final class ItemCustomSnackbarBinding implements ViewBinding {
  /**
   * The parent given to inflate, or whatever view was given to bind; the four children are found
   * beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final ConstraintLayout snackConstraint;

  @NonNull
  public final InterW600TextView txtAction;

  @NonNull
  public final InterW400TextView txtContent;

  private ItemCustomSnackbarBinding(@NonNull View rootView, @NonNull AppCompatImageView imgLeft,
      @NonNull ConstraintLayout snackConstraint, @NonNull InterW600TextView txtAction,
      @NonNull InterW400TextView txtContent) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.snackConstraint = snackConstraint;
    this.txtAction = txtAction;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the two-argument LayoutInflater.inflate attaches the new views
   * to it and returns it. Without a parent there would be no root to search.
   */
  @NonNull
  public static ItemCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutResIds.item_custom_snackbar, parent);
    // Binds against the parent rather than a separately inflated view, so getRoot later returns
    // that same parent.
    return bind(parent);
  }

  @NonNull
  public static ItemCustomSnackbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = IdRes.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = IdRes.snack_constraint;
      ConstraintLayout snackConstraint = ViewBindings.findChildViewById(rootView, id);
      if (snackConstraint == null) {
        break missingId;
      }

      id = IdRes.txtAction;
      InterW600TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = IdRes.txtContent;
      InterW400TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new ItemCustomSnackbarBinding(rootView, imgLeft, snackConstraint, txtAction,
          txtContent);
    }
    // id still holds the last ID tried, so the message names the first missing child. For example,
    // if imgLeft is found but snack_constraint is not, the message carries the full resource name
    // of snack_constraint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
