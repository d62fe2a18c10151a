/*
 * Maps the fragment_add_location_record layout, rooted in a RelativeLayout, to six typed views.
 * These are a location edit text, its CustomTextInputLayout, a ConstraintLayout header, a back
 * image, a banner container and a save text view. inflate creates the tree and hands it to bind.
 * bind looks up each child in order and returns a binding only when all six exist. Otherwise it
 * throws, naming the first missing id. The private constructor leaves bind as the only way to get
 * an instance.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.solrilin.nfctools.customviews.CustomTextInputLayout;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentAddLocationRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtLocation;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final InterW600TextView saveBtn;

  @NonNull
  public final CustomTextInputLayout tfLayout;

  /**
   * Receives the views in the order that bind resolves them, each already checked for null.
   */
  private FragmentAddLocationRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtLocation, @NonNull ConstraintLayout header,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearBanner,
      @NonNull InterW600TextView saveBtn, @NonNull CustomTextInputLayout tfLayout) {
    this.rootView = rootView;
    this.edtLocation = edtLocation;
    this.header = header;
    this.ivBack = ivBack;
    this.linearBanner = linearBanner;
    this.saveBtn = saveBtn;
    this.tfLayout = tfLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLocationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLocationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the explicit addView below. Requesting attachment with a null parent
    // reaches addView on null.
    View root = inflater.inflate(LayoutResIds.fragment_add_location_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLocationRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // A missing child breaks here with id holding its constant. For example, if edtLocation and
    // header are found but iv_back is not, the exception reports IdRes.iv_back and skips
    // linearBanner, save_btn and tf_layout.
    missingId: {
      id = IdRes.edtLocation;
      // Searches only beneath the root's children. A view under this id that is not a
      // TextInputEditText fails the assignment with ClassCastException.
      TextInputEditText edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = IdRes.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.linearBanner;
      LinearLayout linearBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearBanner == null) {
        break missingId;
      }

      id = IdRes.save_btn;
      InterW600TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = IdRes.tf_layout;
      // This is the final check. Passing it means every field is non-null when the constructor
      // runs.
      CustomTextInputLayout tfLayout = ViewBindings.findChildViewById(rootView, id);
      if (tfLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentAddLocationRecordBinding((RelativeLayout) rootView, edtLocation, header,
          ivBack, linearBanner, saveBtn, tfLayout);
    }
    // Converts the failed id into its package:type/name form so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
