/*
 * Wraps the mail-content layout in a holder that exposes its ConstraintLayout root and three
 * required children as final fields. Both inflate overloads build the view tree and end in bind,
 * and bind can also take a root inflated elsewhere. bind looks up each child once, in a fixed
 * order, and either builds the holder or throws naming the first view it could not find.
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

import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentAddMailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final InterW600TextView txtContent;

  @NonNull
  public final InterW600TextView txtContinue;

  private FragmentAddMailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull InterW600TextView txtContent,
      @NonNull InterW600TextView txtContinue) {
    this.rootView = rootView;
    this.img = img;
    this.txtContent = txtContent;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false leaves the
    // attaching to the explicit addView below.
    View root = inflater.inflate(LayoutResIds.fragment_add_mail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMailContentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out with id still holding that view's id. The block otherwise ends in
    // return, so the code after it runs only on a miss.
    missingId: {
      id = IdRes.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      return new FragmentAddMailContentBinding((ConstraintLayout) rootView, img, txtContent,
          txtContinue);
    }
    // Example: if img is found but txtContent is absent, id is IdRes.txtContent here, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
