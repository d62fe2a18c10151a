/*
 * Ties the views of one inflated layout to typed final fields so callers reach them without
 * lookups or casts. Either inflate method expands the layout resource and hands its root to bind.
 * bind finds each of twelve required children by id, in field order, and builds the object only
 * when all are present. A missing child ends in a NullPointerException naming that id. The root is
 * kept privately and exposed through getRoot, and since the constructor is private, instances come
 * only from these static methods.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;
import com.solrilin.nfctools.customviews.SulphurW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ActivityDirectStoreTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout linearContinue;

  @NonNull
  public final LinearLayout linearTerm;

  @NonNull
  public final LinearLayout linearUnlock;

  @NonNull
  public final LottieAnimationView lottiePremium;

  @NonNull
  public final RecyclerView rvDirectStore;

  @NonNull
  public final RecyclerView rvDirectStoreBenefit;

  @NonNull
  public final InterW600TextView txtPrivacy;

  @NonNull
  public final InterW400TextView txtTerm;

  @NonNull
  public final InterW600TextView txtTermCondition;

  @NonNull
  public final SulphurW600TextView txtUnlock;

  @NonNull
  public final AppCompatImageView view;

  private ActivityDirectStoreTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout linearContinue,
      @NonNull LinearLayout linearTerm, @NonNull LinearLayout linearUnlock,
      @NonNull LottieAnimationView lottiePremium, @NonNull RecyclerView rvDirectStore,
      @NonNull RecyclerView rvDirectStoreBenefit, @NonNull InterW600TextView txtPrivacy,
      @NonNull InterW400TextView txtTerm, @NonNull InterW600TextView txtTermCondition,
      @NonNull SulphurW600TextView txtUnlock, @NonNull AppCompatImageView view) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linearContinue = linearContinue;
    this.linearTerm = linearTerm;
    this.linearUnlock = linearUnlock;
    this.lottiePremium = lottiePremium;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
    this.txtPrivacy = txtPrivacy;
    this.txtTerm = txtTerm;
    this.txtTermCondition = txtTermCondition;
    this.txtUnlock = txtUnlock;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityDirectStoreTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies layout params
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(LayoutResIds.activity_direct_store_two, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child still throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView and never matches rootView itself; the
   * first lookup that returns null skips all the rest.
   */
  @NonNull
  public static ActivityDirectStoreTwoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view not
      // found; e.g. if imgClose and linearContinue resolve but linearTerm does not, id holds
      // IdRes.linearTerm at the throw.
      id = IdRes.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.linearContinue;
      LinearLayout linearContinue = ViewBindings.findChildViewById(rootView, id);
      if (linearContinue == null) {
        break missingId;
      }

      id = IdRes.linearTerm;
      LinearLayout linearTerm = ViewBindings.findChildViewById(rootView, id);
      if (linearTerm == null) {
        break missingId;
      }

      id = IdRes.linearUnlock;
      LinearLayout linearUnlock = ViewBindings.findChildViewById(rootView, id);
      if (linearUnlock == null) {
        break missingId;
      }

      id = IdRes.lottiePremium;
      LottieAnimationView lottiePremium = ViewBindings.findChildViewById(rootView, id);
      if (lottiePremium == null) {
        break missingId;
      }

      id = IdRes.rvDirectStore;
      RecyclerView rvDirectStore = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectStore == null) {
        break missingId;
      }

      id = IdRes.rvDirectStoreBenefit;
      RecyclerView rvDirectStoreBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectStoreBenefit == null) {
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

      id = IdRes.txtUnlock;
      SulphurW600TextView txtUnlock = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlock == null) {
        break missingId;
      }

      id = IdRes.view;
      AppCompatImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityDirectStoreTwoBinding((RelativeLayout) rootView, imgClose,
          linearContinue, linearTerm, linearUnlock, lottiePremium, rvDirectStore,
          rvDirectStoreBenefit, txtPrivacy, txtTerm, txtTermCondition, txtUnlock, view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
