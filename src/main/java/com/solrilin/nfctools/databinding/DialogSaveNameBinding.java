/*
 * Binds the dialog_save_name layout, giving typed access to its LinearLayout root, a Material text
 * input layout with its edit text, a close image and a save text view. The inflate overloads
 * produce the view tree and pass it to bind, which either resolves all four children or throws. A
 * binding that is returned always holds non-null, final references to those views.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogSaveNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextInputLayout tfName;

  @NonNull
  public final InterW600TextView txtSave;

  private DialogSaveNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtName, @NonNull AppCompatImageView imgClose,
      @NonNull TextInputLayout tfName, @NonNull InterW600TextView txtSave) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.imgClose = imgClose;
    this.tfName = tfName;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no layout params from its XML until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root; parent only
    // shapes the generated layout params.
    View root = inflater.inflate(LayoutResIds.dialog_save_name, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveNameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = IdRes.edtName;
      // Searches rootView's descendants for a TextInputEditText; a view with this id but another
      // class throws ClassCastException at the assignment.
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = IdRes.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.tfName;
      // tfName is looked up after edtName and imgClose, so if it and edtName are both missing,
      // edtName is the one reported.
      TextInputLayout tfName = ViewBindings.findChildViewById(rootView, id);
      if (tfName == null) {
        break missingId;
      }

      id = IdRes.txtSave;
      InterW600TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSaveNameBinding((LinearLayout) rootView, edtName, imgClose, tfName, txtSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the failing id's full resource name, which makes the missing child
    // identifiable from the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
