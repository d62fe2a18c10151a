/*
 * Binds the fragment_nfc_tools layout, whose root is a RelativeLayout, into one object that holds
 * a field for each required child view. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every child by id and then constructs the instance. bind can also be
 * called on a tree that was inflated elsewhere. If any child is missing, binding stops with a
 * NullPointerException naming that resource, so a finished instance holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

/**
 * Holds fifteen child views plus the root, each set once in the private constructor, so instances
 * come only from bind, either directly or through inflate.
 */
public final class FragmentNfcToolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgGift;

  @NonNull
  public final AppCompatImageView imgSetting;

  @NonNull
  public final LinearLayout linearGiftLucky;

  @NonNull
  public final LinearLayout linearScanRead;

  @NonNull
  public final LinearLayout linearScanWrite;

  @NonNull
  public final LottieAnimationView lottiePremium;

  @NonNull
  public final FrameLayout nativeAdsContainer;

  @NonNull
  public final RelativeLayout rltHeader;

  @NonNull
  public final RelativeLayout rltScanRead;

  @NonNull
  public final RelativeLayout rltScanWrite;

  @NonNull
  public final InterW400TextView txtContentRead;

  @NonNull
  public final InterW400TextView txtContentWrite;

  @NonNull
  public final InterW600TextView txtTimer;

  @NonNull
  public final InterW600TextView txtTitleRead;

  @NonNull
  public final InterW600TextView txtTitleWrite;

  private FragmentNfcToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgGift, @NonNull AppCompatImageView imgSetting,
      @NonNull LinearLayout linearGiftLucky, @NonNull LinearLayout linearScanRead,
      @NonNull LinearLayout linearScanWrite, @NonNull LottieAnimationView lottiePremium,
      @NonNull FrameLayout nativeAdsContainer, @NonNull RelativeLayout rltHeader,
      @NonNull RelativeLayout rltScanRead, @NonNull RelativeLayout rltScanWrite,
      @NonNull InterW400TextView txtContentRead, @NonNull InterW400TextView txtContentWrite,
      @NonNull InterW600TextView txtTimer, @NonNull InterW600TextView txtTitleRead,
      @NonNull InterW600TextView txtTitleWrite) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.imgSetting = imgSetting;
    this.linearGiftLucky = linearGiftLucky;
    this.linearScanRead = linearScanRead;
    this.linearScanWrite = linearScanWrite;
    this.lottiePremium = lottiePremium;
    this.nativeAdsContainer = nativeAdsContainer;
    this.rltHeader = rltHeader;
    this.rltScanRead = rltScanRead;
    this.rltScanWrite = rltScanWrite;
    this.txtContentRead = txtContentRead;
    this.txtContentWrite = txtContentWrite;
    this.txtTimer = txtTimer;
    this.txtTitleRead = txtTitleRead;
    this.txtTitleWrite = txtTitleWrite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no container to derive the
   * root's layout params from.
   */
  @NonNull
  public static FragmentNfcToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than parent; a
    // non-null parent still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(LayoutResIds.fragment_nfc_tools, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all fifteen ids under rootView in a fixed order and stops at the first one that finds
   * nothing. The final cast means rootView must be a RelativeLayout, or a ClassCastException
   * follows once every lookup has succeeded.
   */
  @NonNull
  public static FragmentNfcToolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup jumps out of this labelled block with id still holding the id that
    // failed; the block ends in a return, so the code after it runs only on failure.
    missingId: {
      id = IdRes.imgGift;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no view has the id; a view of another class under this id fails the assignment with a
      // ClassCastException.
      AppCompatImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = IdRes.imgSetting;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = IdRes.linearGiftLucky;
      LinearLayout linearGiftLucky = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftLucky == null) {
        break missingId;
      }

      id = IdRes.linearScanRead;
      LinearLayout linearScanRead = ViewBindings.findChildViewById(rootView, id);
      if (linearScanRead == null) {
        break missingId;
      }

      id = IdRes.linearScanWrite;
      LinearLayout linearScanWrite = ViewBindings.findChildViewById(rootView, id);
      if (linearScanWrite == null) {
        break missingId;
      }

      id = IdRes.lottiePremium;
      LottieAnimationView lottiePremium = ViewBindings.findChildViewById(rootView, id);
      if (lottiePremium == null) {
        break missingId;
      }

      id = IdRes.nativeAdsContainer;
      FrameLayout nativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsContainer == null) {
        break missingId;
      }

      id = IdRes.rltHeader;
      RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
      if (rltHeader == null) {
        break missingId;
      }

      id = IdRes.rltScanRead;
      RelativeLayout rltScanRead = ViewBindings.findChildViewById(rootView, id);
      if (rltScanRead == null) {
        break missingId;
      }

      id = IdRes.rltScanWrite;
      RelativeLayout rltScanWrite = ViewBindings.findChildViewById(rootView, id);
      if (rltScanWrite == null) {
        break missingId;
      }

      id = IdRes.txtContentRead;
      InterW400TextView txtContentRead = ViewBindings.findChildViewById(rootView, id);
      if (txtContentRead == null) {
        break missingId;
      }

      id = IdRes.txtContentWrite;
      InterW400TextView txtContentWrite = ViewBindings.findChildViewById(rootView, id);
      if (txtContentWrite == null) {
        break missingId;
      }

      id = IdRes.txtTimer;
      InterW600TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = IdRes.txtTitleRead;
      InterW600TextView txtTitleRead = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRead == null) {
        break missingId;
      }

      id = IdRes.txtTitleWrite;
      InterW600TextView txtTitleWrite = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleWrite == null) {
        break missingId;
      }

      return new FragmentNfcToolsBinding((RelativeLayout) rootView, imgGift, imgSetting,
          linearGiftLucky, linearScanRead, linearScanWrite, lottiePremium, nativeAdsContainer,
          rltHeader, rltScanRead, rltScanWrite, txtContentRead, txtContentWrite, txtTimer,
          txtTitleRead, txtTitleWrite);
    }
    // The lookup order decides what is reported: if imgGift is found but imgSetting and txtTimer
    // are both missing, the break happens at imgSetting and only that name appears.
    // getResourceName turns the int id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
