/*
 * Binds protocol_item, a LinearLayout row holding an icon, a selection image and a name label, and
 * fails if any of the three is missing. Both inflate overloads inflate detached, add the view to
 * the parent only when attachToParent is true, and then call bind. A true flag with a null parent
 * throws a NullPointerException at addView.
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

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ProtocolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imgChoose;

  @NonNull
  public final InterW400TextView txtName;

  private ProtocolItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView imgChoose, @NonNull InterW400TextView txtName) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgChoose = imgChoose;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResIds.protocol_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view: if icon is found but
    // imgChoose is not, the jump happens with id set to imgChoose, and txtName is never searched.
    missingId: {
      id = IdRes.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.imgChoose;
      AppCompatImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = IdRes.txtName;
      InterW400TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ProtocolItemBinding((LinearLayout) rootView, icon, imgChoose, txtName);
    }
    // Because id is reassigned before each lookup, the resource name always matches the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
