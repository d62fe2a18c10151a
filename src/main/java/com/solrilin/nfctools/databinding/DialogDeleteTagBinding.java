/*
 * Provides typed access to the dialog_delete_tag layout: a RelativeLayout root holding close and
 * select-all images, a header row, a select-all row, a RecyclerView and a delete text. Inflation
 * and binding follow one path, with inflate producing the view and bind checking all six children
 * before the private constructor stores them. If any child is missing, bind throws instead of
 * returning a binding with a null field, so every field is non-null in a returned binding.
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

public final class DialogDeleteTagBinding implements ViewBinding {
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

  private DialogDeleteTagBinding(@NonNull RelativeLayout rootView,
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
  public static DialogDeleteTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller chooses where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutResIds.dialog_delete_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in the order imgClose, imgSelectAll, linearHeader, linearSelectAll, recycler,
   * txtDelete, each searched among the descendants of rootView. The first null breaks out of the
   * block: if linearSelectAll is missing, id is left at linearSelectAll after three successful
   * lookups, and recycler and txtDelete are never searched.
   */
  @NonNull
  public static DialogDeleteTagBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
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

      // The root is cast to RelativeLayout, so this layout's top element must be of that type.
      return new DialogDeleteTagBinding((RelativeLayout) rootView, imgClose, imgSelectAll,
          linearHeader, linearSelectAll, recycler, txtDelete);
    }
    // Reports which view was not found by turning the id that caused the break into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
