/*
 * Binds the bottom_sheet_social layout: a ConstraintLayout root plus a close button, the rv_social
 * list, a save button, a title and a top container, all exposed as final fields. Inflation always
 * goes through bind, so a returned binding has every child present. A missing child stops
 * construction with a NullPointerException that carries the child's resource name.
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

public final class BottomSheetSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView rvSocial;

  @NonNull
  public final ConstraintLayout saveBtn;

  @NonNull
  public final InterW600TextView title;

  @NonNull
  public final ConstraintLayout topContainer;

  private BottomSheetSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView rvSocial,
      @NonNull ConstraintLayout saveBtn, @NonNull InterW600TextView title,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.rvSocial = rvSocial;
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
   * Convenience form that neither gives a parent nor attaches the root; the caller adds getRoot()
   * to a container later.
   */
  @NonNull
  public static BottomSheetSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(LayoutResIds.bottom_sheet_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up close_btn, rv_social, save_btn, title and top_container in that order, each one
   * searched among the descendants of rootView. For example, a layout lacking only title fails
   * with id equal to title, after the first three lookups have succeeded and before top_container
   * is tried. The final cast requires the root to be a ConstraintLayout.
   */
  @NonNull
  public static BottomSheetSocialBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = IdRes.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = IdRes.rv_social;
      RecyclerView rvSocial = ViewBindings.findChildViewById(rootView, id);
      if (rvSocial == null) {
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

      return new BottomSheetSocialBinding((ConstraintLayout) rootView, closeBtn, rvSocial, saveBtn,
          title, topContainer);
    }
    // The id left by the failed lookup is resolved to a readable name, so the thrown message
    // points at one specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
