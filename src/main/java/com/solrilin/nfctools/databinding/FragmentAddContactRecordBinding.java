/*
 * Maps the fragment_add_contact_record layout, rooted in a RelativeLayout, to seventeen typed
 * views. These are six TextInputEditText fields, three TextInputLayout and three
 * CustomTextInputLayout wrappers, a ConstraintLayout header, back and import-contact images, a
 * banner LinearLayout and a save text view. inflate creates the tree and delegates to bind. bind
 * looks up the children in declaration order and builds the binding only when all seventeen are
 * present. Otherwise it throws, naming the first absent id. Because the constructor is private,
 * bind is the sole route to an instance.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solrilin.nfctools.customviews.CustomTextInputLayout;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentAddContactRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtCompany;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputEditText edtWebsite;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as AppCompatImageView, while ivBack is a plain ImageView. The layout must use a
   * compatible class for this id or the lookup cast fails.
   */
  @NonNull
  public final AppCompatImageView ivImportContact;

  @NonNull
  public final LinearLayout linearBanner;

  @NonNull
  public final InterW600TextView saveBtn;

  @NonNull
  public final TextInputLayout tfAddress;

  @NonNull
  public final TextInputLayout tfCompany;

  /**
   * Typed as CustomTextInputLayout, as are tfEmail and tfWebsite. Code using these three fields
   * gets that subclass's API, unlike the plain TextInputLayout fields.
   */
  @NonNull
  public final CustomTextInputLayout tfContactName;

  @NonNull
  public final CustomTextInputLayout tfEmail;

  @NonNull
  public final TextInputLayout tfPhoneNumber;

  @NonNull
  public final CustomTextInputLayout tfWebsite;

  /**
   * Takes the root plus seventeen views in the same order that bind finds them. bind has already
   * checked each one for null.
   */
  private FragmentAddContactRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtCompany,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtPhone, @NonNull TextInputEditText edtWebsite,
      @NonNull ConstraintLayout header, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivImportContact, @NonNull LinearLayout linearBanner,
      @NonNull InterW600TextView saveBtn, @NonNull TextInputLayout tfAddress,
      @NonNull TextInputLayout tfCompany, @NonNull CustomTextInputLayout tfContactName,
      @NonNull CustomTextInputLayout tfEmail, @NonNull TextInputLayout tfPhoneNumber,
      @NonNull CustomTextInputLayout tfWebsite) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtCompany = edtCompany;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtWebsite = edtWebsite;
    this.header = header;
    this.ivBack = ivBack;
    this.ivImportContact = ivImportContact;
    this.linearBanner = linearBanner;
    this.saveBtn = saveBtn;
    this.tfAddress = tfAddress;
    this.tfCompany = tfCompany;
    this.tfContactName = tfContactName;
    this.tfEmail = tfEmail;
    this.tfPhoneNumber = tfPhoneNumber;
    this.tfWebsite = tfWebsite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddContactRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddContactRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false during inflation so that attaching happens only in the explicit
    // addView. A true flag with a null parent reaches addView on null.
    View root = inflater.inflate(LayoutResIds.fragment_add_contact_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddContactRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // Each step overwrites id before its lookup, so on a break id names exactly the view that
    // failed. For example, if edtAddress through edtWebsite are found but header is missing, the
    // message reports IdRes.header and later ids are never checked.
    missingId: {
      id = IdRes.edtAddress;
      // findChildViewById searches the subtrees under the root's children, not the root itself.
      // Its generic result is cast at this assignment, so a view of the wrong class under this id
      // raises ClassCastException.
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = IdRes.edtCompany;
      TextInputEditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = IdRes.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = IdRes.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = IdRes.edtPhone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = IdRes.edtWebsite;
      TextInputEditText edtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (edtWebsite == null) {
        break missingId;
      }

      id = IdRes.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The id keeps the layout's snake_case spelling (iv_back), while the field uses camelCase.
      // Renaming one does not rename the other.
      id = IdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.iv_import_contact;
      AppCompatImageView ivImportContact = ViewBindings.findChildViewById(rootView, id);
      if (ivImportContact == null) {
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

      id = IdRes.tf_address;
      TextInputLayout tfAddress = ViewBindings.findChildViewById(rootView, id);
      if (tfAddress == null) {
        break missingId;
      }

      id = IdRes.tf_company;
      TextInputLayout tfCompany = ViewBindings.findChildViewById(rootView, id);
      if (tfCompany == null) {
        break missingId;
      }

      id = IdRes.tf_contact_name;
      CustomTextInputLayout tfContactName = ViewBindings.findChildViewById(rootView, id);
      if (tfContactName == null) {
        break missingId;
      }

      id = IdRes.tf_email;
      CustomTextInputLayout tfEmail = ViewBindings.findChildViewById(rootView, id);
      if (tfEmail == null) {
        break missingId;
      }

      id = IdRes.tf_phone_number;
      TextInputLayout tfPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tfPhoneNumber == null) {
        break missingId;
      }

      // This is the last check. When it passes, control reaches the return and never the throw.
      id = IdRes.tf_website;
      CustomTextInputLayout tfWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tfWebsite == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the inflated root to be one. Otherwise a
      // ClassCastException occurs after all children were found.
      return new FragmentAddContactRecordBinding((RelativeLayout) rootView, edtAddress, edtCompany,
          edtEmail, edtName, edtPhone, edtWebsite, header, ivBack, ivImportContact, linearBanner,
          saveBtn, tfAddress, tfCompany, tfContactName, tfEmail, tfPhoneNumber, tfWebsite);
    }
    // Reached only through a break, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is the same failure type that each
    // view-binding class here uses for an absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
