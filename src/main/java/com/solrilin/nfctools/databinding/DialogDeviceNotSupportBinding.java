/*
 * Binds the dialog_device_not_support layout, a LinearLayout root holding cancel, content and
 * title text views. Both inflate overloads delegate to bind, which verifies all three views exist
 * before creating the binding, or throws naming the first missing one.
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

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogDeviceNotSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InterW600TextView txtCancel;

  @NonNull
  public final InterW400TextView txtContent;

  @NonNull
  public final InterW600TextView txtTitle;

  private DialogDeviceNotSupportBinding(@NonNull LinearLayout rootView,
      @NonNull InterW600TextView txtCancel, @NonNull InterW400TextView txtContent,
      @NonNull InterW600TextView txtTitle) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(LayoutResIds.dialog_device_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up txtCancel, txtContent and txtTitle in that order and stops at the first one not
   * found. If only txtTitle is missing, both earlier lookups succeed and id ends at txtTitle.
   */
  @NonNull
  public static DialogDeviceNotSupportBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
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

      // Requires the root to be a LinearLayout; the cast runs only after every child is found.
      return new DialogDeviceNotSupportBinding((LinearLayout) rootView, txtCancel, txtContent,
          txtTitle);
    }
    // The numeric id is resolved to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
