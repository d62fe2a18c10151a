/*
 * Wraps the inflated fragment_help_us_grow layout and exposes its ConstraintLayout root and seven
 * child views as final fields, among them a RatingBar and text views of two custom types. inflate
 * passes the root to bind, which looks up each of the seven ids in constructor order. The binding
 * is created only when every lookup returns a view. A gap ends the search at once and produces a
 * NullPointerException that names the first missing id.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentHelpUsGrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHeart;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtContinue;

  @NonNull
  public final InterW600TextView txtTitle;

  /**
   * Reached only from bind after seven null checks, so no field is ever null.
   */
  private FragmentHelpUsGrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgHeart, @NonNull RatingBar rating,
      @NonNull InterW400TextView txtContent, @NonNull InterW600TextView txtContinue,
      @NonNull InterW600TextView txtTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgClose = imgClose;
    this.imgHeart = imgHeart;
    this.rating = rating;
    this.txtContent = txtContent;
    this.txtContinue = txtContinue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpUsGrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and the branch below does
    // any attaching.
    View root = inflater.inflate(LayoutResIds.fragment_help_us_grow, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpUsGrowBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this labeled block with id still set to the failed lookup;
    // success returns from inside the block.
    missingId: {
      id = IdRes.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = IdRes.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.imgHeart;
      AppCompatImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = IdRes.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = IdRes.txtContent;
      // txtContent is declared as InterW400TextView, while txtContinue and txtTitle are
      // InterW600TextView; the lookup result is cast to the declared type on assignment, so the
      // layout must use matching classes or a ClassCastException follows.
      InterW400TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = IdRes.txtContinue;
      InterW600TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      InterW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHelpUsGrowBinding((ConstraintLayout) rootView, img, imgClose, imgHeart,
          rating, txtContent, txtContinue, txtTitle);
    }
    // For example, if rating is absent, id equals IdRes.rating here, the last three lookups are
    // skipped and the message names rating's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
