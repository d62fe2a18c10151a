/*
 * Gives typed access to the image and two text views of the item_record_detail_info layout, whose
 * root must be a LinearLayout. inflate builds the layout, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each child by ID in a fixed order and either returns the
 * filled binding or throws on the first missing ID. Nothing is cached apart from the view
 * references, so the same hierarchy may be bound repeatedly.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ItemRecordDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final InterW600TextView txtContent;

  @NonNull
  public final InterW400TextView txtTitle;

  private ItemRecordDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgContent, @NonNull InterW600TextView txtContent,
      @NonNull InterW400TextView txtTitle) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached: parent is used only for layout parameters, and the returned view
    // is the layout root rather than the parent.
    View root = inflater.inflate(LayoutResIds.item_record_detail_info, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDetailInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can report the exact view that failed.
    int id;
    // Checks imgContent, then txtContent, then txtTitle. A null result leaves the block before the
    // constructor runs.
    missingId: {
      id = IdRes.imgContent;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = IdRes.txtContent;
      InterW600TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      InterW400TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root has another type, even
      // with all children present.
      return new ItemRecordDetailInfoBinding((LinearLayout) rootView, imgContent, txtContent,
          txtTitle);
    }
    // Entered only through a break. Converts the integer ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
