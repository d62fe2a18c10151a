/*
 * Binds the discounted direct-store layout, under a NestedScrollView root, into eighteen typed
 * fields: two images, four linear layouts, two RecyclerViews, six styled text views and four timer
 * text views. Both inflate overloads build the layout and pass its root to bind. bind walks the
 * ids in one fixed order, stops at the first one the lookup cannot find, and throws with that id's
 * resource name. A binding can only be built with all eighteen views found, because the
 * constructor is private and bind is its only caller.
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

import com.solrilin.nfctools.customviews.BarlowW600TextView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;
import com.solrilin.nfctools.customviews.SulphurW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ActivityDirectStoreDiscountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout linearMoreOption;

  @NonNull
  public final LinearLayout linearTerm;

  /**
   * linearTime and linearTitle are the two layouts this screen has beyond the linearMoreOption and
   * linearTerm that the direct-store binding also holds.
   */
  @NonNull
  public final LinearLayout linearTime;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final RecyclerView rvDirectStore;

  @NonNull
  public final RecyclerView rvDirectStoreBenefit;

  @NonNull
  public final SulphurW600TextView txtContent;

  @NonNull
  public final InterW600TextView txtPrivacy;

  @NonNull
  public final SulphurW600TextView txtSaleOff;

  @NonNull
  public final InterW400TextView txtTerm;

  @NonNull
  public final InterW600TextView txtTermCondition;

  @NonNull
  public final BarlowW600TextView txtTimer1;

  @NonNull
  public final BarlowW600TextView txtTimer2;

  @NonNull
  public final BarlowW600TextView txtTimer3;

  @NonNull
  public final BarlowW600TextView txtTimer4;

  @NonNull
  public final SulphurW600TextView txtTitle;

  /**
   * Here the field named view is an AppCompatImageView, while the direct-store binding maps
   * IdRes.view to a LottieAnimationView; the field type follows each layout.
   */
  @NonNull
  public final AppCompatImageView view;

  /**
   * bind passes views in the same order as these parameters. Swapping two arguments of the same
   * type, such as the timers, would still compile but would bind the wrong views.
   */
  private ActivityDirectStoreDiscountBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout linearMoreOption,
      @NonNull LinearLayout linearTerm, @NonNull LinearLayout linearTime,
      @NonNull LinearLayout linearTitle, @NonNull RecyclerView rvDirectStore,
      @NonNull RecyclerView rvDirectStoreBenefit, @NonNull SulphurW600TextView txtContent,
      @NonNull InterW600TextView txtPrivacy, @NonNull SulphurW600TextView txtSaleOff,
      @NonNull InterW400TextView txtTerm, @NonNull InterW600TextView txtTermCondition,
      @NonNull BarlowW600TextView txtTimer1, @NonNull BarlowW600TextView txtTimer2,
      @NonNull BarlowW600TextView txtTimer3, @NonNull BarlowW600TextView txtTimer4,
      @NonNull SulphurW600TextView txtTitle, @NonNull AppCompatImageView view) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linearMoreOption = linearMoreOption;
    this.linearTerm = linearTerm;
    this.linearTime = linearTime;
    this.linearTitle = linearTitle;
    this.rvDirectStore = rvDirectStore;
    this.rvDirectStoreBenefit = rvDirectStoreBenefit;
    this.txtContent = txtContent;
    this.txtPrivacy = txtPrivacy;
    this.txtSaleOff = txtSaleOff;
    this.txtTerm = txtTerm;
    this.txtTermCondition = txtTermCondition;
    this.txtTimer1 = txtTimer1;
    this.txtTimer2 = txtTimer2;
    this.txtTimer3 = txtTimer3;
    this.txtTimer4 = txtTimer4;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectStoreDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, which leaves the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectStoreDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params. Attaching is done by hand
    // below and only when asked, so a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(LayoutResIds.activity_direct_store_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root, so getRoot returns it even after it was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDirectStoreDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup and read only after a break, which makes it name the
      // first missing view. For example, if txtTimer3 is absent, the message reports txtTimer3's
      // name, and txtTimer4, txtTitle and view are never searched.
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

      id = IdRes.linearTime;
      LinearLayout linearTime = ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = IdRes.linearTitle;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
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

      id = IdRes.txtContent;
      SulphurW600TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = IdRes.txtPrivacy;
      InterW600TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = IdRes.txtSaleOff;
      SulphurW600TextView txtSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (txtSaleOff == null) {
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

      // Timer lookups go in numeric order, so when several timers are missing the lowest-numbered
      // one is reported.
      id = IdRes.txtTimer1;
      BarlowW600TextView txtTimer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer1 == null) {
        break missingId;
      }

      id = IdRes.txtTimer2;
      BarlowW600TextView txtTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer2 == null) {
        break missingId;
      }

      id = IdRes.txtTimer3;
      BarlowW600TextView txtTimer3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer3 == null) {
        break missingId;
      }

      id = IdRes.txtTimer4;
      BarlowW600TextView txtTimer4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer4 == null) {
        break missingId;
      }

      id = IdRes.txtTitle;
      SulphurW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = IdRes.view;
      AppCompatImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new ActivityDirectStoreDiscountBinding((NestedScrollView) rootView, imgClose, linearMoreOption,
          linearTerm, linearTime, linearTitle, rvDirectStore, rvDirectStoreBenefit, txtContent,
          txtPrivacy, txtSaleOff, txtTerm, txtTermCondition, txtTimer1, txtTimer2, txtTimer3,
          txtTimer4, txtTitle, view);
    }
    // getResourceName converts the int id to its full resource name, so the message identifies the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning, keeps the non-null guarantee on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
