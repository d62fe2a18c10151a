/*
 * Wraps the tag content layout, whose ConstraintLayout root holds a single RecyclerView. The
 * inflate overloads inflate the layout and then call bind. bind fails with an exception naming the
 * ID if that view is absent, and otherwise casts the root and builds the binding.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentTagContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTagContent;

  private FragmentTagContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerTagContent) {
    this.rootView = rootView;
    this.recyclerTagContent = recyclerTagContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to the parent only on request, so bind
    // always gets the layout root; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.fragment_tag_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagContentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path below can report which ID was missing.
    int id;
    missingId: {
      id = IdRes.recyclerTagContent;
      RecyclerView recyclerTagContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTagContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentTagContentBinding((ConstraintLayout) rootView, recyclerTagContent);
    }
    // Reached only through the break, and turns the missing ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
