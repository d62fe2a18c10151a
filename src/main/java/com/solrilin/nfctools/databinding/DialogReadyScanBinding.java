/*
 * Binds the dialog_ready_scan layout: a LinearLayout root holding three text views and a Lottie
 * animation view. Callers obtain an instance from either inflate overload or from bind on an
 * existing tree. bind finds each child by id in a fixed order and constructs the object only when
 * all are present, so every public field of a returned binding is non-null.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogReadyScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterW600TextView txtCancel;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtTitle;

  /**
   * The field named view holds a LottieAnimationView located by the id IdRes.view.
   */
  @NonNull
  public final LottieAnimationView view;

  private DialogReadyScanBinding(@NonNull LinearLayout rootView,
      @NonNull InterW600TextView txtCancel, @NonNull InterW400TextView txtContent,
      @NonNull InterW600TextView txtTitle, @NonNull LottieAnimationView view) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadyScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root gets no layout params from its XML until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadyScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root instead of parent.
    // Passing parent still lets it generate suitable layout params.
    View root = inflater.inflate(LayoutResIds.dialog_ready_scan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadyScanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = IdRes.txtCancel;
      InterW600TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = IdRes.txtContent;
      InterW400TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      InterW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = IdRes.view;
      // This lookup comes last, so when view and any earlier child are both missing, the earlier
      // one is reported. A view with this id that is not a LottieAnimationView throws
      // ClassCastException at the assignment.
      LottieAnimationView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogReadyScanBinding((LinearLayout) rootView, txtCancel, txtContent, txtTitle,
          view);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
