/*
 * Gives typed access to the dialog_discard layout: a ConstraintLayout root with cancel,
 * description, discard and title views. Both inflate overloads funnel into bind, which checks for
 * the four children in turn and hands them to the private constructor. A missing child produces a
 * NullPointerException naming it rather than a partly filled binding.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogDiscardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterW600TextView cancelButton;

  @NonNull
  public final InterW400TextView description;

  @NonNull
  public final InterW600TextView discardButton;

  @NonNull
  public final InterW600TextView title;

  private DialogDiscardBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterW600TextView cancelButton, @NonNull InterW400TextView description,
      @NonNull InterW600TextView discardButton, @NonNull InterW600TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.description = description;
    this.discardButton = discardButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done with addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutResIds.dialog_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds cancelButton, description, discardButton and title in that order among the descendants
   * of rootView and breaks out at the first miss. With description absent, the block ends after
   * one successful lookup, id holds description, and the last two views are not searched.
   */
  @NonNull
  public static DialogDiscardBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = IdRes.cancelButton;
      InterW600TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = IdRes.description;
      InterW400TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = IdRes.discardButton;
      InterW600TextView discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = IdRes.title;
      InterW600TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogDiscardBinding((ConstraintLayout) rootView, cancelButton, description,
          discardButton, title);
    }
    // Turns the id of the first missing view into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
