/*
 * Binds a text-entry form layout with a RelativeLayout root and seven required children to a
 * holder with one final field per child. The inflate overloads create the view tree and route it
 * to bind, the single place where children are resolved. bind checks them in a fixed order and
 * either builds the holder or throws, so callers never see a partially filled instance.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentAddTextRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtText;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final InterW600TextView saveBtn;

  @NonNull
  public final CustomTextInputLayout tfLayout;

  /**
   * Reached only from bind after all seven lookups succeed. Argument order must match the lookup
   * order in bind, or views would land in the wrong fields.
   */
  private FragmentAddTextRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtText, @NonNull ConstraintLayout header,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearBanner,
      @NonNull FrameLayout nativeAdsContainer, @NonNull InterW600TextView saveBtn,
      @NonNull CustomTextInputLayout tfLayout) {
    this.rootView = rootView;
    this.edtText = edtText;
    this.header = header;
    this.ivBack = ivBack;
    this.linearBanner = linearBanner;
    this.nativeAdsContainer = nativeAdsContainer;
    this.saveBtn = saveBtn;
    this.tfLayout = tfLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTextRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTextRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. A true attachToParent
    // then adds the root by addView before the children are bound.
    View root = inflater.inflate(LayoutResIds.fragment_add_text_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTextRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Seven lookups run from edtText to tf_layout. The first one that returns null breaks out with
    // id still set to it, and any views after it are not looked up at all.
    missingId: {
      id = IdRes.edtText;
      TextInputEditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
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

      id = IdRes.nativeAdsContainer;
      FrameLayout nativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsContainer == null) {
        break missingId;
      }

      id = IdRes.save_btn;
      InterW600TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = IdRes.tf_layout;
      CustomTextInputLayout tfLayout = ViewBindings.findChildViewById(rootView, id);
      if (tfLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new FragmentAddTextRecordBinding((RelativeLayout) rootView, edtText, header, ivBack,
          linearBanner, nativeAdsContainer, saveBtn, tfLayout);
    }
    // Example: with edtText, header and iv_back found but linearBanner absent, id is
    // IdRes.linearBanner, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
