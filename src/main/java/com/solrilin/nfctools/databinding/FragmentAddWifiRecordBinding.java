/*
 * Wraps the inflated fragment_add_wifi_record layout and exposes its RelativeLayout root plus
 * fourteen child views as final fields, so callers can reach them without doing their own lookups.
 * Both inflate overloads end in bind. bind resolves every required child id in a fixed order and
 * calls the private constructor only after all of them are found, so a binding object exists only
 * when all fourteen views are present. A missing view stops the lookup at the first gap and raises
 * a NullPointerException that names that id. The fields are set once and never reassigned.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentAddWifiRecordBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the view it receives to RelativeLayout before it is
   * stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtSSID;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView icChevronDown;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout linearAuthen;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final LinearLayout linearEncryption;

  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final InterW600TextView saveBtn;

  @NonNull
  public final CustomTextInputLayout tfPassword;

  @NonNull
  public final CustomTextInputLayout tfSSID;

  @NonNull
  public final InterW600TextView txtAuthen;

  @NonNull
  public final InterW600TextView txtEncryption;

  /**
   * Private so that instances come only from bind, after every argument has been checked against
   * null.
   */
  private FragmentAddWifiRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtSSID,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView icChevronDown,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout linearAuthen,
      @NonNull LinearLayout linearBanner, @NonNull LinearLayout linearEncryption,
      @NonNull FrameLayout nativeAdsContainer, @NonNull InterW600TextView saveBtn,
      @NonNull CustomTextInputLayout tfPassword, @NonNull CustomTextInputLayout tfSSID,
      @NonNull InterW600TextView txtAuthen, @NonNull InterW600TextView txtEncryption) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtSSID = edtSSID;
    this.header = header;
    this.icChevronDown = icChevronDown;
    this.ivBack = ivBack;
    this.linearAuthen = linearAuthen;
    this.linearBanner = linearBanner;
    this.linearEncryption = linearEncryption;
    this.nativeAdsContainer = nativeAdsContainer;
    this.saveBtn = saveBtn;
    this.tfPassword = tfPassword;
    this.tfSSID = tfSSID;
    this.txtAuthen = txtAuthen;
    this.txtEncryption = txtEncryption;
  }

  /**
   * Returns RelativeLayout, a narrower type than the View the interface asks for, so callers can
   * use the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWifiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout params from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWifiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root gets layout
    // params suited to it, and any attaching is done by hand below.
    View root = inflater.inflate(LayoutResIds.fragment_add_wifi_record, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object wraps a root that is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddWifiRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; after a break it still names the view that was not
    // found, which the error below reports.
    int id;
    // Each lookup breaks out of this labeled block on null and skips the constructor; a full pass
    // always returns from inside, so the code after the block runs only for a missing view.
    missingId: {
      // Lookups run in constructor-argument order and only the first missing id is reported; for
      // example, if both edtSSID and header are absent, the break happens at edtSSID and the
      // message names edtSSID.
      id = IdRes.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = IdRes.edtSSID;
      TextInputEditText edtSSID = ViewBindings.findChildViewById(rootView, id);
      if (edtSSID == null) {
        break missingId;
      }

      id = IdRes.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = IdRes.ic_chevron_down;
      AppCompatImageView icChevronDown = ViewBindings.findChildViewById(rootView, id);
      if (icChevronDown == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.linearAuthen;
      LinearLayout linearAuthen = ViewBindings.findChildViewById(rootView, id);
      if (linearAuthen == null) {
        break missingId;
      }

      id = IdRes.linearBanner;
      LinearLayout linearBanner = ViewBindings.findChildViewById(rootView, id);
      if (linearBanner == null) {
        break missingId;
      }

      id = IdRes.linearEncryption;
      LinearLayout linearEncryption = ViewBindings.findChildViewById(rootView, id);
      if (linearEncryption == null) {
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

      id = IdRes.tfPassword;
      CustomTextInputLayout tfPassword = ViewBindings.findChildViewById(rootView, id);
      if (tfPassword == null) {
        break missingId;
      }

      id = IdRes.tfSSID;
      CustomTextInputLayout tfSSID = ViewBindings.findChildViewById(rootView, id);
      if (tfSSID == null) {
        break missingId;
      }

      id = IdRes.txtAuthen;
      InterW600TextView txtAuthen = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthen == null) {
        break missingId;
      }

      id = IdRes.txtEncryption;
      InterW600TextView txtEncryption = ViewBindings.findChildViewById(rootView, id);
      if (txtEncryption == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new FragmentAddWifiRecordBinding((RelativeLayout) rootView, edtPassword, edtSSID,
          header, icChevronDown, ivBack, linearAuthen, linearBanner, linearEncryption,
          nativeAdsContainer, saveBtn, tfPassword, tfSSID, txtAuthen, txtEncryption);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a more specific exception type, when the layout
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
