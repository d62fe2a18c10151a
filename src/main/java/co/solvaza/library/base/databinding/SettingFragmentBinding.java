/*
 * Gives typed access to the setting_fragment layout, a ConstraintLayout root holding one
 * RecyclerView, listSetingView. inflate inflates the layout unattached, adds it to the parent when
 * attachToParent is true, and passes it to bind. bind finds the list by id or throws a
 * NullPointerException naming that id.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

public final class SettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listSetingView;

  private SettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listSetingView) {
    this.rootView = rootView;
    this.listSetingView = listSetingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate but attachToRoot is false; the explicit addView below needs a
    // non-null parent.
    View root = inflater.inflate(Layouts.setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.listSetingView;
      RecyclerView listSetingView = ViewBindings.findChildViewById(rootView, id);
      if (listSetingView == null) {
        break missingId;
      }

      // Only one child is checked, so the only possible missing-id message names listSetingView; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new SettingFragmentBinding((ConstraintLayout) rootView, listSetingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
