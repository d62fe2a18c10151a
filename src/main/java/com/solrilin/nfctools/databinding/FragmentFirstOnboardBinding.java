/*
 * Wraps the inflated fragment_first_onboard layout and exposes its ConstraintLayout root and three
 * child views as final fields. inflate hands the root to bind, which finds img, txtContent and
 * txtContinue in that order. The object is built only if all three exist; otherwise the first
 * missing one is named in a thrown NullPointerException.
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

public final class FragmentFirstOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final InterW600TextView txtContent;

  @NonNull
  public final InterW600TextView txtContinue;

  private FragmentFirstOnboardBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFirstOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the addView below does it; parent still shapes
    // the root's layout params.
    View root = inflater.inflate(LayoutResIds.fragment_first_onboard, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstOnboardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a null lookup is the only way execution reaches the throw
    // below.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when all
      // three children were found.
      return new FragmentFirstOnboardBinding((ConstraintLayout) rootView, img, txtContent,
          txtContinue);
    }
    // id keeps the value from the failed lookup; for example, it is IdRes.txtContent when only img
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
