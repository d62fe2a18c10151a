/*
 * Binds the dialog_information_write layout, holding its RelativeLayout root and seven children:
 * three image views, a header LinearLayout, two content text views and a header text view. The two
 * inflate overloads differ only in whether a parent container is supplied; both end in bind. bind
 * resolves the children one by one in a fixed order and builds the object only if all seven are
 * found. Because each field is final and checked before the constructor runs, code that holds an
 * instance can use any field without a null check.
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
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogInformationWriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgReadyOnly;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout linearHeader;

  /**
   * txtContent1 and txtContent2 share a type and differ only in id. bind looks up txtContent1
   * first, so if both are absent the error names txtContent1.
   */
  @NonNull
  public final InterW400TextView txtContent1;

  @NonNull
  public final InterW400TextView txtContent2;

  @NonNull
  public final InterW600TextView txtHeader;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private DialogInformationWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgReadyOnly,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayout linearHeader,
      @NonNull InterW400TextView txtContent1, @NonNull InterW400TextView txtContent2,
      @NonNull InterW600TextView txtHeader) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgReadyOnly = imgReadyOnly;
    this.imgShare = imgShare;
    this.linearHeader = linearHeader;
    this.txtContent1 = txtContent1;
    this.txtContent2 = txtContent2;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params are generated for the root from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the inflated layout root;
    // parent, when given, is used only to create compatible layout params.
    View root = inflater.inflate(LayoutResIds.dialog_information_write, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; a null parent combined with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationWriteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = IdRes.imgClose;
      // Each lookup searches rootView's descendants only. A view with this id but a different
      // class makes the assignment throw ClassCastException rather than count as missing.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.imgReadyOnly;
      AppCompatImageView imgReadyOnly = ViewBindings.findChildViewById(rootView, id);
      if (imgReadyOnly == null) {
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

      id = IdRes.txtContent1;
      InterW400TextView txtContent1 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent1 == null) {
        break missingId;
      }

      id = IdRes.txtContent2;
      InterW400TextView txtContent2 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent2 == null) {
        break missingId;
      }

      id = IdRes.txtHeader;
      InterW600TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; all seven locals
      // are non-null by the time it is reached.
      return new DialogInformationWriteBinding((RelativeLayout) rootView, imgClose, imgReadyOnly,
          imgShare, linearHeader, txtContent1, txtContent2, txtHeader);
    }
    // id was overwritten before each lookup, so it now holds the failing one. For example, if
    // imgClose and imgReadyOnly are found but imgShare is not, the imgShare resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
