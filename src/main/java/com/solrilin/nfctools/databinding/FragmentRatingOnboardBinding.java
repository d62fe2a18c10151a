/*
 * Binds the fragment_rating_onboard layout, whose root is a ConstraintLayout, into an object
 * holding its image, RatingBar, RecyclerView and two text views. inflate builds the tree and
 * delegates to bind. bind resolves all five ids first and fails with a NullPointerException naming
 * the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentRatingOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSymbol;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final InterW600TextView txtContinue;

  @NonNull
  public final InterW600TextView txtTitle;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private FragmentRatingOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSymbol, @NonNull RatingBar rating,
      @NonNull RecyclerView recycler, @NonNull InterW600TextView txtContinue,
      @NonNull InterW600TextView txtTitle) {
    this.rootView = rootView;
    this.imgSymbol = imgSymbol;
    this.rating = rating;
    this.recycler = recycler;
    this.txtContinue = txtContinue;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutResIds.fragment_rating_onboard, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imgSymbol, rating, recycler, txtContinue and txtTitle in that order; the cast at the
   * end requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentRatingOnboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = IdRes.imgSymbol;
      AppCompatImageView imgSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imgSymbol == null) {
        break missingId;
      }

      // The lookup searches below rootView only, and returns null if no view has this id.
      id = IdRes.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = IdRes.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      return new FragmentRatingOnboardBinding((ConstraintLayout) rootView, imgSymbol, rating,
          recycler, txtContinue, txtTitle);
    }
    // id still holds the id whose lookup failed, so if only recycler is missing, the message shows
    // recycler's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
