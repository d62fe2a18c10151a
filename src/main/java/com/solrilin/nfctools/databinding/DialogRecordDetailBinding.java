/*
 * Binds the dialog_record_detail layout, exposing a RelativeLayout root and nine children: three
 * image views, two LinearLayouts, a RecordDetailInfoCustomView and three text views. Inflation
 * goes through one of two factory overloads, both of which end in bind. bind can also wrap a tree
 * inflated elsewhere. It checks each child in a fixed order and calls the private constructor only
 * when all nine exist. Every public field of a returned binding is therefore non-null, and none
 * changes afterward.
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
import com.solrilin.nfctools.ui.read.RecordDetailInfoCustomView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class DialogRecordDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgSymbol;

  @NonNull
  public final LinearLayout linearBanner;

  /**
   * Despite its linear prefix, this field holds a RecordDetailInfoCustomView, not a LinearLayout.
   */
  @NonNull
  public final RecordDetailInfoCustomView linearContent;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final InterW600TextView txtAction;

  @NonNull
  public final InterW400TextView txtDate;

  @NonNull
  public final InterW600TextView txtTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private DialogRecordDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgShare,
      @NonNull AppCompatImageView imgSymbol, @NonNull LinearLayout linearBanner,
      @NonNull RecordDetailInfoCustomView linearContent, @NonNull LinearLayout linearHeader,
      @NonNull InterW600TextView txtAction, @NonNull InterW400TextView txtDate,
      @NonNull InterW600TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgShare = imgShare;
    this.imgSymbol = imgSymbol;
    this.linearBanner = linearBanner;
    this.linearContent = linearContent;
    this.linearHeader = linearHeader;
    this.txtAction = txtAction;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot turn the root's layout_ XML attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, which bind casts.
    // Attaching is done separately below.
    View root = inflater.inflate(LayoutResIds.dialog_record_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order is imgClose, imgShare, imgSymbol, linearBanner, linearContent, linearHeader,
    // txtAction, txtDate, txtTitle. That order decides which id is reported when more than one
    // child is missing.
    missingId: {
      id = IdRes.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = IdRes.imgSymbol;
      AppCompatImageView imgSymbol = ViewBindings.findChildViewById(rootView, id);
      if (imgSymbol == null) {
        break missingId;
      }

      id = IdRes.linearBanner;
      LinearLayout linearBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearBanner == null) {
        break missingId;
      }

      id = IdRes.linearContent;
      // If the view with the linearContent id is not a RecordDetailInfoCustomView, the assignment
      // throws ClassCastException rather than breaking to the error path.
      RecordDetailInfoCustomView linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = IdRes.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = IdRes.txtAction;
      InterW600TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = IdRes.txtDate;
      InterW400TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      InterW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of any other type throws ClassCastException.
      return new DialogRecordDetailBinding((RelativeLayout) rootView, imgClose, imgShare, imgSymbol,
          linearBanner, linearContent, linearHeader, txtAction, txtDate, txtTitle);
    }
    // id is left at the lookup that failed. For example, if the first six children resolve but
    // txtAction does not, the message names txtAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
