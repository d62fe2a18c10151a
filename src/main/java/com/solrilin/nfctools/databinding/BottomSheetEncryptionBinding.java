/*
 * Wraps the bottom_sheet_encryption layout so callers reach its root ConstraintLayout and five
 * child views as typed fields. Both inflate overloads end in bind, which looks up each child by id
 * and then either builds the binding or throws, naming the first view it could not find. All
 * fields are final and set only in the private constructor, so one binding always refers to a
 * single view tree.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class BottomSheetEncryptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout saveBtn;

  @NonNull
  public final InterW600TextView title;

  @NonNull
  public final ConstraintLayout topContainer;

  private BottomSheetEncryptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout saveBtn, @NonNull InterW600TextView title,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.recycler = recycler;
    this.saveBtn = saveBtn;
    this.title = title;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root
   * keeps none until it is added somewhere.
   */
  @NonNull
  public static BottomSheetEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and the add
    // happens in the next step; passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(LayoutResIds.bottom_sheet_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast when the binding is built, and must
   * contain all five ids. Lookups run in field order and stop at the first miss: if close_btn is
   * found but recycler is not, the block exits with id set to recycler, and save_btn is never
   * searched.
   */
  @NonNull
  public static BottomSheetEncryptionBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = IdRes.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = IdRes.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = IdRes.save_btn;
      ConstraintLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = IdRes.title;
      InterW600TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new BottomSheetEncryptionBinding((ConstraintLayout) rootView, closeBtn, recycler,
          saveBtn, title, topContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
