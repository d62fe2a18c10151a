/*
 * Maps the fragment_add_email_record layout, rooted in a RelativeLayout, to ten typed views. These
 * are three edit texts, one CustomTextInputLayout and two TextInputLayout wrappers, a header, a
 * back image, a banner container and a save text view. inflate produces the tree and passes it to
 * bind. bind finds each child in declaration order and either returns a fully populated binding or
 * throws with the first missing id. Instances come only from bind, because the constructor is
 * private.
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
import com.google.android.material.textfield.TextInputLayout;
import com.solrilin.nfctools.customviews.CustomTextInputLayout;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentAddEmailRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtSubject;

  @NonNull
  public final TextInputEditText edtText;

  @NonNull
  public final TextInputEditText edtTo;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final InterW600TextView saveBtn;

  /**
   * Only this wrapper is a CustomTextInputLayout. tfSubject and tfText use the plain
   * TextInputLayout.
   */
  @NonNull
  public final CustomTextInputLayout tfEmailTo;

  @NonNull
  public final TextInputLayout tfSubject;

  @NonNull
  public final TextInputLayout tfText;

  /**
   * Parameter order matches the lookup order in bind. Every argument has already passed its null
   * check there.
   */
  private FragmentAddEmailRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtSubject, @NonNull TextInputEditText edtText,
      @NonNull TextInputEditText edtTo, @NonNull ConstraintLayout header,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearBanner,
      @NonNull InterW600TextView saveBtn, @NonNull CustomTextInputLayout tfEmailTo,
      @NonNull TextInputLayout tfSubject, @NonNull TextInputLayout tfText) {
    this.rootView = rootView;
    this.edtSubject = edtSubject;
    this.edtText = edtText;
    this.edtTo = edtTo;
    this.header = header;
    this.ivBack = ivBack;
    this.linearBanner = linearBanner;
    this.saveBtn = saveBtn;
    this.tfEmailTo = tfEmailTo;
    this.tfSubject = tfSubject;
    this.tfText = tfText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEmailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEmailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the parent, if any, still shapes the layout params, then attaches
    // by hand when asked. A true flag requires a non-null parent.
    View root = inflater.inflate(LayoutResIds.fragment_add_email_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEmailRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // Any failed lookup exits this block with id still set to that lookup. For example, if
    // edtSubject, edtText and edtTo resolve but header does not, the exception names IdRes.header
    // and the remaining views are not searched.
    missingId: {
      id = IdRes.edtSubject;
      // The lookup scans inside the root's children only. A view found under this id but of
      // another class fails the assignment with ClassCastException.
      TextInputEditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
        break missingId;
      }

      id = IdRes.edtText;
      TextInputEditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = IdRes.edtTo;
      TextInputEditText edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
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

      // The layout id uses snake_case (tf_email_to), while the field is camelCase. The two are
      // linked only through this constant.
      id = IdRes.tf_email_to;
      CustomTextInputLayout tfEmailTo = ViewBindings.findChildViewById(rootView, id);
      if (tfEmailTo == null) {
        break missingId;
      }

      id = IdRes.tf_subject;
      TextInputLayout tfSubject = ViewBindings.findChildViewById(rootView, id);
      if (tfSubject == null) {
        break missingId;
      }

      id = IdRes.tf_text;
      TextInputLayout tfText = ViewBindings.findChildViewById(rootView, id);
      if (tfText == null) {
        break missingId;
      }

      // Building the binding needs a RelativeLayout root, so any other root type fails at this
      // cast.
      return new FragmentAddEmailRecordBinding((RelativeLayout) rootView, edtSubject, edtText, edtTo,
          header, ivBack, linearBanner, saveBtn, tfEmailTo, tfSubject, tfText);
    }
    // Turns the failed numeric id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
