/*
 * Binds the dialog_information layout, whose root is a RelativeLayout, to fields for two image
 * views, a header LinearLayout and a content text view. Callers either inflate through one of the
 * two factory methods or pass an existing tree to bind. In both cases construction happens only
 * after every child has been located, so a returned object never holds a null field. bind signals
 * a missing child by throwing and never returns a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW400TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final InterW400TextView txtContent;

  private DialogInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgShare,
      @NonNull LinearLayout linearHeader, @NonNull InterW400TextView txtContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgShare = imgShare;
    this.linearHeader = linearHeader;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container; the root receives no layout params from its XML until it
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; that way it returns the layout root itself, which
    // bind needs, while still using parent to build matching layout params.
    View root = inflater.inflate(LayoutResIds.dialog_information, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = IdRes.imgClose;
      // The search runs over rootView's descendants, not rootView itself. If the view found under
      // this id is not an AppCompatImageView, the assignment throws ClassCastException instead of
      // breaking out.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = IdRes.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = IdRes.txtContent;
      InterW400TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new DialogInformationBinding((RelativeLayout) rootView, imgClose, imgShare,
          linearHeader, txtContent);
    }
    // The resource name comes from the id of the lookup that failed, so with imgClose present and
    // imgShare absent, the message names imgShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
