/*
 * Wraps the inflated add-record layout so callers reach its root FrameLayout and its one fragment
 * container through fields instead of id lookups. Either inflate overload builds the view tree and
 * hands it to bind, which fails with the missing view's resource name when the container id cannot
 * be found.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ActivityAddRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentAddRecord;

  private ActivityAddRecordBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navHostFragmentAddRecord) {
    this.rootView = rootView;
    this.navHostFragmentAddRecord = navHostFragmentAddRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching. Attaching happens next, only on request, and needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(LayoutResIds.activity_add_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = IdRes.nav_host_fragment_add_record;
      FragmentContainerView navHostFragmentAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentAddRecord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddRecordBinding((FrameLayout) rootView, navHostFragmentAddRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
