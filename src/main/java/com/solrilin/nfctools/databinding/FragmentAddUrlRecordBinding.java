/*
 * Binds a URL-entry form layout with a RelativeLayout root and ten required children to a holder
 * with one final field per child. Both inflate overloads create the tree and end in bind, which
 * also accepts a root inflated elsewhere. bind resolves the children once, in a fixed order, and
 * either builds the holder or throws naming the first view it could not find, so a returned
 * instance has no null fields and never changes.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.solrilin.nfctools.customviews.CustomTextInputLayout;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentAddUrlRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtUrl;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed AppCompatImageView here while ivBack is a plain ImageView, so the view behind
   * ic_chevron_down must be an AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView icChevronDown;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final LinearLayout linearChooseProtocol;

  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final InterW600TextView saveBtn;

  @NonNull
  public final CustomTextInputLayout tfLayout;

  @NonNull
  public final InterW400TextView txtProtocol;

  /**
   * Private and reached only through bind. Its ten view parameters follow the lookup order, so
   * adding a view means changing the field list, this signature, bind and the call below together.
   */
  private FragmentAddUrlRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtUrl, @NonNull ConstraintLayout header,
      @NonNull AppCompatImageView icChevronDown, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearBanner, @NonNull LinearLayout linearChooseProtocol,
      @NonNull FrameLayout nativeAdsContainer, @NonNull InterW600TextView saveBtn,
      @NonNull CustomTextInputLayout tfLayout, @NonNull InterW400TextView txtProtocol) {
    this.rootView = rootView;
    this.edtUrl = edtUrl;
    this.header = header;
    this.icChevronDown = icChevronDown;
    this.ivBack = ivBack;
    this.linearBanner = linearBanner;
    this.linearChooseProtocol = linearChooseProtocol;
    this.nativeAdsContainer = nativeAdsContainer;
    this.saveBtn = saveBtn;
    this.tfLayout = tfLayout;
    this.txtProtocol = txtProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUrlRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUrlRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflation. Attaching is left to the addView step
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(LayoutResIds.fragment_add_url_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUrlRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the failed view.
    // The block ends in return, so the throw after it runs only on a miss.
    missingId: {
      id = IdRes.edtUrl;
      TextInputEditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = IdRes.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = IdRes.ic_chevron_down;
      // findChildViewById returns a generic type, so a view of the wrong class under this id
      // throws ClassCastException on assignment instead of yielding null.
      AppCompatImageView icChevronDown = ViewBindings.findChildViewById(rootView, id);
      if (icChevronDown == null) {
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

      id = IdRes.linearChooseProtocol;
      LinearLayout linearChooseProtocol = ViewBindings.findChildViewById(rootView, id);
      if (linearChooseProtocol == null) {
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

      id = IdRes.txtProtocol;
      InterW400TextView txtProtocol = ViewBindings.findChildViewById(rootView, id);
      if (txtProtocol == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout with any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentAddUrlRecordBinding((RelativeLayout) rootView, edtUrl, header,
          icChevronDown, ivBack, linearBanner, linearChooseProtocol, nativeAdsContainer, saveBtn,
          tfLayout, txtProtocol);
    }
    // Example: if linearChooseProtocol is absent while the five views before it are found, id is
    // IdRes.linearChooseProtocol and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
