/*
 * Holds typed references into the dialog_complete layout: a LinearLayout root with a content text,
 * an OK text, a title text and an image view. Both inflate overloads delegate to bind, so a
 * binding exists only when all four children are found. Callers use getRoot() as the dialog
 * content and the fields to set text and click handling.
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
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtOk;

  @NonNull
  public final InterW600TextView txtTitle;

  @NonNull
  public final AppCompatImageView view;

  private DialogCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull InterW400TextView txtContent, @NonNull InterW600TextView txtOk,
      @NonNull InterW600TextView txtTitle, @NonNull AppCompatImageView view) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the root free to be placed in a dialog
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation; attaching is a
    // separate addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.dialog_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for txtContent, txtOk, txtTitle and view in that order and breaks out at the first
   * one that returns null. If txtOk is missing, id holds txtOk when the block ends, and txtTitle
   * and view are not looked up.
   */
  @NonNull
  public static DialogCompleteBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = IdRes.txtContent;
      InterW400TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = IdRes.txtOk;
      InterW600TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      InterW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = IdRes.view;
      AppCompatImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type fails here
      // rather than in the lookups.
      return new DialogCompleteBinding((LinearLayout) rootView, txtContent, txtOk, txtTitle, view);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
