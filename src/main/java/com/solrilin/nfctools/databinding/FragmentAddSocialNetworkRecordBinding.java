/*
 * Binds a form layout with a RelativeLayout root and twelve required children of mixed types (an
 * edit text and its input layout, constraint, linear and frame layouts, image and text views) to a
 * holder with one final field per child. The inflate overloads produce the view tree and pass it
 * to bind, which also accepts a root inflated elsewhere. bind checks the children in a fixed order
 * and either builds the holder once or throws naming the first id it missed. As a result, every
 * field of a returned instance is non-null.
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
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentAddSocialNetworkRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icChevronDown;

  @NonNull
  public final InterW400TextView interW400TextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final InterW600TextView saveBtn;

  @NonNull
  public final ConstraintLayout socialContainer;

  @NonNull
  public final ConstraintLayout socialView;

  @NonNull
  public final CustomTextInputLayout tfLayout;

  @NonNull
  public final InterW400TextView tvSocial;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null. Parameters follow the same order as the fields and the lookups, so a new
   * view must be added at the matching position in all three places.
   */
  private FragmentAddSocialNetworkRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtUserName, @NonNull ConstraintLayout header,
      @NonNull ImageView icChevronDown, @NonNull InterW400TextView interW400TextView,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearBanner,
      @NonNull FrameLayout nativeAdsContainer, @NonNull InterW600TextView saveBtn,
      @NonNull ConstraintLayout socialContainer, @NonNull ConstraintLayout socialView,
      @NonNull CustomTextInputLayout tfLayout, @NonNull InterW400TextView tvSocial) {
    this.rootView = rootView;
    this.edtUserName = edtUserName;
    this.header = header;
    this.icChevronDown = icChevronDown;
    this.interW400TextView = interW400TextView;
    this.ivBack = ivBack;
    this.linearBanner = linearBanner;
    this.nativeAdsContainer = nativeAdsContainer;
    this.saveBtn = saveBtn;
    this.socialContainer = socialContainer;
    this.socialView = socialView;
    this.tfLayout = tfLayout;
    this.tvSocial = tvSocial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSocialNetworkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSocialNetworkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params taken from parent.
    // When asked, the attaching happens in the next step through addView.
    View root = inflater.inflate(LayoutResIds.fragment_add_social_network_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached, because its lookups only search
    // the views beneath this root.
    return bind(root);
  }

  @NonNull
  public static FragmentAddSocialNetworkRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Twelve lookups follow. Any null breaks out with id naming that view, and because the block
    // ends in return, reaching the code after it means a lookup failed.
    missingId: {
      id = IdRes.edtUserName;
      TextInputEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = IdRes.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = IdRes.ic_chevron_down;
      ImageView icChevronDown = ViewBindings.findChildViewById(rootView, id);
      if (icChevronDown == null) {
        break missingId;
      }

      id = IdRes.interW400TextView;
      InterW400TextView interW400TextView = ViewBindings.findChildViewById(rootView, id);
      if (interW400TextView == null) {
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

      id = IdRes.social_container;
      ConstraintLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialContainer == null) {
        break missingId;
      }

      id = IdRes.socialView;
      ConstraintLayout socialView = ViewBindings.findChildViewById(rootView, id);
      if (socialView == null) {
        break missingId;
      }

      id = IdRes.tf_layout;
      CustomTextInputLayout tfLayout = ViewBindings.findChildViewById(rootView, id);
      if (tfLayout == null) {
        break missingId;
      }

      id = IdRes.tv_social;
      InterW400TextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAddSocialNetworkRecordBinding((RelativeLayout) rootView, edtUserName,
          header, icChevronDown, interW400TextView, ivBack, linearBanner, nativeAdsContainer,
          saveBtn, socialContainer, socialView, tfLayout, tvSocial);
    }
    // Example: if every view up to save_btn is found but social_container is not, id holds
    // IdRes.social_container and the message names that resource. getResourceName itself throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
