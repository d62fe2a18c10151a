/*
 * Maps the dialog_confirm_delete layout onto a LinearLayout root with cancel, content, delete and
 * title text views. Construction always goes through bind, which either returns a binding with all
 * four views set or throws naming the missing one. The fields are final, so a binding cannot be
 * pointed at another view tree after creation.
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

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterW600TextView txtCancel;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtDelete;

  @NonNull
  public final InterW600TextView txtTitle;

  private DialogConfirmDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull InterW600TextView txtCancel, @NonNull InterW400TextView txtContent,
      @NonNull InterW600TextView txtDelete, @NonNull InterW600TextView txtTitle) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtContent = txtContent;
    this.txtDelete = txtDelete;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and no attach request to the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is never asked to attach, the explicit addView below is the only attach
    // step, and it needs parent to be non-null.
    View root = inflater.inflate(LayoutResIds.dialog_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds txtCancel, txtContent, txtDelete and txtTitle in that order among the descendants of
   * rootView and stops at the first miss. With txtDelete absent, the first two lookups succeed, id
   * is left at txtDelete, and txtTitle is not searched.
   */
  @NonNull
  public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = IdRes.txtCancel;
      InterW600TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = IdRes.txtContent;
      InterW400TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = IdRes.txtDelete;
      InterW600TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      InterW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed once all four children are found.
      return new DialogConfirmDeleteBinding((LinearLayout) rootView, txtCancel, txtContent,
          txtDelete, txtTitle);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
