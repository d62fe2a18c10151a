/*
 * Maps the dialog_set_password layout, whose root is a LinearLayout, to typed fields for a
 * password edit text, its text-input layout, a close icon and a save text view. inflate builds the
 * view tree and hands it to bind. bind resolves each child by id in a fixed order, then either
 * constructs the binding or throws, naming the first id it could not find. The constructor is
 * private and only bind calls it, so every instance holds four non-null views.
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

public final class DialogSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextInputLayout tfPassword;

  @NonNull
  public final InterW600TextView txtSave;

  private DialogSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText edtPassword, @NonNull AppCompatImageView imgClose,
      @NonNull TextInputLayout tfPassword, @NonNull InterW600TextView txtSave) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.imgClose = imgClose;
    this.tfPassword = tfPassword;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that a given parent still supplies layout params, then
    // adds the view by hand below. Passing true needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(LayoutResIds.dialog_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // break skips the return and lands on the throw, with id left at the lookup that failed. For
    // example, if edtPassword and imgClose are found but tfPassword is not, id holds
    // IdRes.tfPassword.
    missingId: {
      id = IdRes.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = IdRes.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.tfPassword;
      TextInputLayout tfPassword = ViewBindings.findChildViewById(rootView, id);
      if (tfPassword == null) {
        break missingId;
      }

      id = IdRes.txtSave;
      InterW600TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new DialogSetPasswordBinding((LinearLayout) rootView, edtPassword, imgClose,
          tfPassword, txtSave);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
