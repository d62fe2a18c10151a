/*
 * Binds the dialog_import layout so that callers reach its root LinearLayout and four text views
 * through typed fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind can also be called on its own with a tree that was inflated elsewhere.
 * It resolves each child by id and constructs the instance only when all four are found. After
 * that, every public field is non-null and fixed for the object's lifetime.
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

public final class DialogImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterW600TextView txtCancel;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtOk;

  @NonNull
  public final InterW600TextView txtTitle;

  private DialogImportBinding(@NonNull LinearLayout rootView, @NonNull InterW600TextView txtCancel,
      @NonNull InterW400TextView txtContent, @NonNull InterW600TextView txtOk,
      @NonNull InterW600TextView txtTitle) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtContent = txtContent;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params, so the
    // root's XML layout_ attributes are not applied until the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater create layout params suited to
    // parent without attaching. Attachment is done by hand below, so root stays the inflated
    // layout rather than parent.
    View root = inflater.inflate(LayoutResIds.dialog_import, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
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

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogImportBinding((LinearLayout) rootView, txtCancel, txtContent, txtOk,
          txtTitle);
    }
    // id still holds the last id tried, so the message names the first missing child in lookup
    // order. For example, if txtCancel is found but txtContent is not, the txtContent resource is
    // reported in the platform's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
