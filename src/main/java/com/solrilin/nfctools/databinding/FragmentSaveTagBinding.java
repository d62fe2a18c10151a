/*
 * Binds the fragment_save_tag layout, whose root is a ConstraintLayout, into an object holding
 * seven child views, among them the list RecyclerView, an empty-state container and two text
 * views. inflate turns the layout into a view tree and passes its root to bind. bind resolves
 * every id before constructing the instance and throws a NullPointerException naming the first
 * missing view.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

/**
 * All seven child references are final and set once by the private constructor, which only bind
 * calls.
 */
public final class FragmentSaveTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LottieAnimationView lottiePremium;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final InterW600TextView txtDelete;

  @NonNull
  public final InterW600TextView txtList;

  private FragmentSaveTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearEmpty, @NonNull LinearLayout linearSearch,
      @NonNull LottieAnimationView lottiePremium, @NonNull RecyclerView recyclerList,
      @NonNull RelativeLayout rltHeader, @NonNull InterW600TextView txtDelete,
      @NonNull InterW600TextView txtList) {
    this.rootView = rootView;
    this.linearEmpty = linearEmpty;
    this.linearSearch = linearSearch;
    this.lottiePremium = lottiePremium;
    this.recyclerList = recyclerList;
    this.rltHeader = rltHeader;
    this.txtDelete = txtDelete;
    this.txtList = txtList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from the inflater and nothing is
   * attached.
   */
  @NonNull
  public static FragmentSaveTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the returned view; attaching, when requested,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.fragment_save_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves seven ids under rootView in a fixed order and requires rootView itself to be a
   * ConstraintLayout, which the final cast enforces.
   */
  @NonNull
  public static FragmentSaveTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Every lookup is required, so a layout without linearEmpty fails binding even though that
      // view is only a container.
      id = IdRes.linearEmpty;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = IdRes.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = IdRes.lottiePremium;
      LottieAnimationView lottiePremium = ViewBindings.findChildViewById(rootView, id);
      if (lottiePremium == null) {
        break missingId;
      }

      id = IdRes.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = IdRes.rltHeader;
      RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
      if (rltHeader == null) {
        break missingId;
      }

      id = IdRes.txtDelete;
      InterW600TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = IdRes.txtList;
      InterW600TextView txtList = ViewBindings.findChildViewById(rootView, id);
      if (txtList == null) {
        break missingId;
      }

      return new FragmentSaveTagBinding((ConstraintLayout) rootView, linearEmpty, linearSearch,
          lottiePremium, recyclerList, rltHeader, txtDelete, txtList);
    }
    // When several views are missing, only the first in lookup order is named: with both
    // lottiePremium and txtList absent, the message names lottiePremium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
