/*
 * Holds direct references to every view the direct-store screen's code uses, all under a
 * NestedScrollView root: a close image, three linear layouts, two Lottie animations, two
 * RecyclerViews and four styled text views. inflate builds the layout and delegates to bind, which
 * looks up each id in a fixed order and constructs the binding only once all twelve are found.
 * Fields are final and set once in the private constructor, so a binding can only come from bind
 * or inflate, and every field is non-null for its lifetime.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;
import com.solrilin.nfctools.customviews.SulphurW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ActivityDirectStoreBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, which returns it typed as NestedScrollView
   * rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout linearMoreOption;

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

  /**
   * Typed as LottieAnimationView, the second animation view in this layout; bind looks up its id
   * last.
   */
  @NonNull
  public final LottieAnimationView view;

  private ActivityDirectStoreBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout linearMoreOption,
      @NonNull LinearLayout linearTerm, @NonNull LinearLayout linearUnlock,
      @NonNull LottieAnimationView lottiePremium, @NonNull RecyclerView rvDirectStore,
      @NonNull RecyclerView rvDirectStoreBenefit, @NonNull InterW600TextView txtPrivacy,
      @NonNull InterW400TextView txtTerm, @NonNull InterW600TextView txtTermCondition,
      @NonNull SulphurW600TextView txtUnlock, @NonNull LottieAnimationView view) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linearMoreOption = linearMoreOption;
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params. Attachment is done by hand below, only when
    // asked, and requires parent to be non-null or addView throws.
    View root = inflater.inflate(LayoutResIds.activity_direct_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated layout root, never on parent, so the binding's root is this layout
    // even when it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in declaration order and id is overwritten before each lookup, so on a
      // break it names exactly the first view not found. For example, if txtPrivacy is absent, the
      // message reports that id, and txtTerm onward are never searched.
      id = IdRes.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.linearMoreOption;
      LinearLayout linearMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreOption == null) {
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
      LottieAnimationView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // NestedScrollView or it throws ClassCastException.
      return new ActivityDirectStoreBinding((NestedScrollView) rootView, imgClose, linearMoreOption,
          linearTerm, linearUnlock, lottiePremium, rvDirectStore, rvDirectStoreBenefit, txtPrivacy,
          txtTerm, txtTermCondition, txtUnlock, view);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
