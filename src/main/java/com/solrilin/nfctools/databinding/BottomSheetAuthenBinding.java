/*
 * Binds the authentication bottom sheet's views to typed final fields. inflate builds
 * LayoutResIds.bottom_sheet_authen and passes the root to bind. bind looks up five children by
 * their snake_case resource ids and stores them under camelCase field names. It builds the binding
 * only when every lookup succeeds.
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

public final class BottomSheetAuthenBinding implements ViewBinding {
  /**
   * A ConstraintLayout, as required by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Declared as a ConstraintLayout rather than a button widget, so the layout must use that
   * container type under save_btn.
   */
  @NonNull
  public final ConstraintLayout saveBtn;

  @NonNull
  public final InterW600TextView title;

  @NonNull
  public final ConstraintLayout topContainer;

  private BottomSheetAuthenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout saveBtn,
      @NonNull InterW600TextView title, @NonNull ConstraintLayout topContainer) {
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

  @NonNull
  public static BottomSheetAuthenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAuthenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only layout params come from parent; addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.bottom_sheet_authen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAuthenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The reported id is the resource name, not the field name. If close_btn is absent, the
    // message names close_btn, not closeBtn, and recycler, save_btn, title and top_container are
    // never searched.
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

      // Reached only once all five lookups passed their null checks.
      return new BottomSheetAuthenBinding((ConstraintLayout) rootView, closeBtn, recycler, saveBtn,
          title, topContainer);
    }
    // getResourceName gives the full name for the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
