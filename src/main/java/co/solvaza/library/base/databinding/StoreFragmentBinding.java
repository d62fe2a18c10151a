/*
 * Gives typed access to the store_fragment layout: a NestedScrollView root with a plain end view,
 * a RecyclerView list and a LinearLayout for subscription terms. bind looks these up in that order
 * and throws a NullPointerException with the resource name of the first one absent. inflate
 * supplies bind a root inflated without attaching and optionally added to the parent.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

public final class StoreFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as View, so only the base View API is reachable through this field.
   */
  @NonNull
  public final View endSkuView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout subscriptionTermsView;

  private StoreFragmentBinding(@NonNull NestedScrollView rootView, @NonNull View endSkuView,
      @NonNull RecyclerView listView, @NonNull LinearLayout subscriptionTermsView) {
    this.rootView = rootView;
    this.endSkuView = endSkuView;
    this.listView = listView;
    this.subscriptionTermsView = subscriptionTermsView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.store_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFragmentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup: if endSkuView is found but listView is not, id is
      // ViewIds.listView and subscriptionTermsView is never searched.
      id = ViewIds.endSkuView;
      View endSkuView = ViewBindings.findChildViewById(rootView, id);
      if (endSkuView == null) {
        break missingId;
      }

      id = ViewIds.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.subscriptionTermsView;
      LinearLayout subscriptionTermsView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsView == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a wrong root type throws
      // ClassCastException only once the children are found.
      return new StoreFragmentBinding((NestedScrollView) rootView, endSkuView, listView,
          subscriptionTermsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
