/*
 * Gives typed access to a layout made of a ConstraintLayout root and a FragmentContainerView found
 * under it by id. Both inflate overloads end in bind. bind throws a NullPointerException with the
 * resource name if that child is absent, and otherwise wraps the two views.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class ActivityOnboardNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragNavHost;

  private ActivityOnboardNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragNavHost) {
    this.rootView = rootView;
    this.fragNavHost = fragNavHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResIds.activity_onboard_new_user, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true; the
    // missing-view check in bind happens after this attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardNewUserBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = IdRes.fragNavHost;
      FragmentContainerView fragNavHost = ViewBindings.findChildViewById(rootView, id);
      if (fragNavHost == null) {
        break missingId;
      }

      return new ActivityOnboardNewUserBinding((ConstraintLayout) rootView, fragNavHost);
    }
    // Only the fragNavHost lookup can lead here, so this always reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
