/*
 * Binds the store layout's views to typed final fields. The inflate overloads inflate
 * LayoutResIds.activity_store and hand the root to bind. bind looks up eleven children in fixed
 * order and creates the binding only once all are found, so no public field is ever null. The
 * first view not found ends the lookups with a NullPointerException naming its resource id. The
 * field types mix platform widgets, a RecyclerView pair, a LottieAnimationView and the app's own
 * text views, so each lookup is typed to what the layout must contain.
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

public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; any other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout linearTerm;

  @NonNull
  public final LinearLayout linearUnlock;

  @NonNull
  public final LottieAnimationView lottiePremium;

  @NonNull
  public final RelativeLayout rltHeader;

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
   * Private and called only from bind after every lookup has passed its null check, which is what
   * makes the NonNull markers on the fields hold.
   */
  private ActivityStoreBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgBack,
      @NonNull LinearLayout linearTerm, @NonNull LinearLayout linearUnlock,
      @NonNull LottieAnimationView lottiePremium, @NonNull RelativeLayout rltHeader,
      @NonNull RecyclerView rvDirectStore, @NonNull RecyclerView rvDirectStoreBenefit,
      @NonNull InterW600TextView txtPrivacy, @NonNull InterW400TextView txtTerm,
      @NonNull InterW600TextView txtTermCondition, @NonNull SulphurW600TextView txtUnlock) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.linearTerm = linearTerm;
    this.linearUnlock = linearUnlock;
    this.lottiePremium = lottiePremium;
    this.rltHeader = rltHeader;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
    this.txtPrivacy = txtPrivacy;
    this.txtTerm = txtTerm;
    this.txtTermCondition = txtTermCondition;
    this.txtUnlock = txtUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the inflated root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout params from it without
    // adding the view. addView below attaches only when requested, and it throws on a null parent.
    View root = inflater.inflate(LayoutResIds.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the error path with id still
    // holding the failed id. For example, if rvDirectStoreBenefit is missing, the last four text
    // views are never searched, and its id is reported.
    missingId: {
      id = IdRes.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = IdRes.rltHeader;
      RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
      if (rltHeader == null) {
        break missingId;
      }

      id = IdRes.rvDirectStore;
      RecyclerView rvDirectStore = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectStore == null) {
        break missingId;
      }

      // Both RecyclerViews are separate required children; one being present does not satisfy the
      // other.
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

      // Argument order must match the constructor's parameter order; all views here share no
      // common type beyond View, except the two RecyclerViews and the two InterW600TextViews,
      // which could be swapped silently.
      return new ActivityStoreBinding((RelativeLayout) rootView, imgBack, linearTerm, linearUnlock,
          lottiePremium, rltHeader, rvDirectStore, rvDirectStoreBenefit, txtPrivacy, txtTerm,
          txtTermCondition, txtUnlock);
    }
    // Converts the int id into its resource name for the message, so the report reads by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
