/*
 * Wraps the inflated fragment_delete_record layout. It keeps a RelativeLayout root and six
 * children in final fields: two AppCompatImageViews, two LinearLayouts, a RecyclerView and an
 * InterW600TextView. Both inflate overloads pass the inflated root to bind, which checks the six
 * children one by one and constructs the binding only when none is null. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentDeleteRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSelectAll;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final LinearLayout linearSelectAll;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final InterW600TextView txtDelete;

  /**
   * Only bind calls this, so every field it sets is known to be non-null.
   */
  private FragmentDeleteRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgSelectAll,
      @NonNull LinearLayout linearHeader, @NonNull LinearLayout linearSelectAll,
      @NonNull RecyclerView recycler, @NonNull InterW600TextView txtDelete) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgSelectAll = imgSelectAll;
    this.linearHeader = linearHeader;
    this.linearSelectAll = linearSelectAll;
    this.recycler = recycler;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and is not added to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when attaching is requested, the addView
    // below does it.
    View root = inflater.inflate(LayoutResIds.fragment_delete_record, parent, false);
    // parent must be non-null in this branch, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteRecordBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the return to the error code after this block,
    // leaving id at the failed lookup.
    missingId: {
      id = IdRes.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.imgSelectAll;
      AppCompatImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = IdRes.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = IdRes.linearSelectAll;
      LinearLayout linearSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectAll == null) {
        break missingId;
      }

      // The recycler is only found and checked here; this method sets no adapter or layout manager
      // on it.
      id = IdRes.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = IdRes.txtDelete;
      InterW600TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found, so a wrong root
      // type shows up as a ClassCastException, not as the missing-view error.
      return new FragmentDeleteRecordBinding((RelativeLayout) rootView, imgClose, imgSelectAll,
          linearHeader, linearSelectAll, recycler, txtDelete);
    }
    // For example, with imgClose present and imgSelectAll absent, id equals IdRes.imgSelectAll
    // here and the remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
