/*
 * Binds a layout made of a LinearLayout root plus fourteen required descendants found by id, each
 * held in a final field. inflate expands the layout and passes the root to bind. bind checks the
 * children in declaration order and throws a NullPointerException naming the first id it cannot
 * find. nsvContentContainer is not looked up: bind fills it with the root itself, so it and
 * getRoot return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ActivityManageSubsBinding implements ViewBinding {
  /**
   * This is the same LinearLayout instance as nsvContentContainer, so changes made through either
   * field affect one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView btnCancelSubscription;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgFakeView;

  @NonNull
  public final LinearLayout layoutContentSubscription;

  @NonNull
  public final LinearLayout linearTerm;

  @NonNull
  public final RecyclerView listView;

  /**
   * Not found by id but set from the root in bind, so it is always identical to rootView and is
   * present even if the layout has no descendant with that id.
   */
  @NonNull
  public final LinearLayout nsvContentContainer;

  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final InterW600TextView tvCancel;

  @NonNull
  public final InterW600TextView txtHowToCancelSubscription;

  @NonNull
  public final InterW600TextView txtNoManageSubscription;

  @NonNull
  public final InterW600TextView txtPrivacy;

  @NonNull
  public final InterW400TextView txtTerm;

  @NonNull
  public final InterW600TextView txtTermCondition;

  @NonNull
  public final InterW600TextView txtTitle;

  /**
   * Receives rootView twice, once as the private root and once as nsvContentContainer. Many
   * parameters share a type, so a swapped argument would still compile; the argument order in bind
   * must match this list exactly.
   */
  private ActivityManageSubsBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView btnCancelSubscription, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgFakeView, @NonNull LinearLayout layoutContentSubscription,
      @NonNull LinearLayout linearTerm, @NonNull RecyclerView listView,
      @NonNull LinearLayout nsvContentContainer, @NonNull RelativeLayout rltHeader,
      @NonNull InterW600TextView tvCancel, @NonNull InterW600TextView txtHowToCancelSubscription,
      @NonNull InterW600TextView txtNoManageSubscription, @NonNull InterW600TextView txtPrivacy,
      @NonNull InterW400TextView txtTerm, @NonNull InterW600TextView txtTermCondition,
      @NonNull InterW600TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancelSubscription = btnCancelSubscription;
    this.imgBack = imgBack;
    this.imgFakeView = imgFakeView;
    this.layoutContentSubscription = layoutContentSubscription;
    this.linearTerm = linearTerm;
    this.listView = listView;
    this.nsvContentContainer = nsvContentContainer;
    this.rltHeader = rltHeader;
    this.tvCancel = tvCancel;
    this.txtHowToCancelSubscription = txtHowToCancelSubscription;
    this.txtNoManageSubscription = txtNoManageSubscription;
    this.txtPrivacy = txtPrivacy;
    this.txtTerm = txtTerm;
    this.txtTermCondition = txtTermCondition;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only provides layout params, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutResIds.activity_manage_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView and never matches rootView itself, so no lookup
   * could return the root; the root is passed straight to the constructor instead.
   */
  @NonNull
  public static ActivityManageSubsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // Each id is assigned before its lookup so a break leaves id at the view that failed; e.g.
      // if the first six resolve and rltHeader does not, the message names rltHeader.
      id = IdRes.btnCancelSubscription;
      RippleView btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = IdRes.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = IdRes.imgFakeView;
      AppCompatImageView imgFakeView = ViewBindings.findChildViewById(rootView, id);
      if (imgFakeView == null) {
        break missingId;
      }

      id = IdRes.layoutContentSubscription;
      LinearLayout layoutContentSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentSubscription == null) {
        break missingId;
      }

      id = IdRes.linearTerm;
      LinearLayout linearTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearTerm == null) {
        break missingId;
      }

      id = IdRes.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // nsvContentContainer is the root view itself
      id = IdRes.rltHeader;
      RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
      if (rltHeader == null) {
        break missingId;
      }

      id = IdRes.tvCancel;
      InterW600TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = IdRes.txtHowToCancelSubscription;
      InterW600TextView txtHowToCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToCancelSubscription == null) {
        break missingId;
      }

      id = IdRes.txtNoManageSubscription;
      InterW600TextView txtNoManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtNoManageSubscription == null) {
        break missingId;
      }

      id = IdRes.txtPrivacy;
      InterW600TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = IdRes.txtTerm;
      InterW400TextView txtTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtTerm == null) {
        break missingId;
      }

      id = IdRes.txtTermCondition;
      InterW600TextView txtTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermCondition == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      InterW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same cast rootView fills both the root and nsvContentContainer; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityManageSubsBinding((LinearLayout) rootView, btnCancelSubscription, imgBack,
          imgFakeView, layoutContentSubscription, linearTerm, listView,
          (LinearLayout) rootView, rltHeader, tvCancel, txtHowToCancelSubscription,
          txtNoManageSubscription, txtPrivacy, txtTerm, txtTermCondition, txtTitle);
    }
    // Reached only via break; getResourceName turns the stored id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
