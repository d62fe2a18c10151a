/*
 * Binds social_item, a RelativeLayout holding a background container, a Lottie animation view and
 * a name label, and throws if any of them cannot be found. Both inflate overloads create the view
 * without attaching it, call addView only when attachToParent is true, and finish in bind. A true
 * flag with a null parent throws a NullPointerException at addView.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilin.nfctools.customviews.InterW400TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class SocialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final LottieAnimationView lottiePremium;

  @NonNull
  public final InterW400TextView name;

  private SocialItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearBg,
      @NonNull LottieAnimationView lottiePremium, @NonNull InterW400TextView name) {
    this.rootView = rootView;
    this.linearBg = linearBg;
    this.lottiePremium = lottiePremium;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResIds.social_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break out of this block leaves id naming the
    // first missing view; for example, a missing lottiePremium stops the search before name.
    missingId: {
      id = IdRes.linearBg;
      LinearLayout linearBg = ViewBindings.findChildViewById(rootView, id);
      if (linearBg == null) {
        break missingId;
      }

      id = IdRes.lottiePremium;
      LottieAnimationView lottiePremium = ViewBindings.findChildViewById(rootView, id);
      if (lottiePremium == null) {
        break missingId;
      }

      id = IdRes.name;
      InterW400TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when linearBg, lottiePremium and name were all found under the root; the cast
      // throws if the root is not a RelativeLayout.
      return new SocialItemBinding((RelativeLayout) rootView, linearBg, lottiePremium, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
