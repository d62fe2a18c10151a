/*
 * Gives typed access to the loading_view_ds layout: a RelativeLayout root with a close ImageView,
 * a background view and a SpinKitView. The root is exposed twice, as getRoot and as layout. bind
 * resolves btn_close, img_background and spin_kit in that order and throws a NullPointerException
 * naming the first one missing; inflate supplies it a freshly inflated root.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import res.Layouts;
import res.ViewIds;

public final class LoadingViewDsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View imgBackground;

  /**
   * The same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final SpinKitView spinKit;

  private LoadingViewDsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull View imgBackground, @NonNull RelativeLayout layout, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBackground = imgBackground;
    this.layout = layout;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.loading_view_ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewDsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.img_background;
      View imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so id is unchanged here. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, after the first two children are
      // found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = ViewIds.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new LoadingViewDsBinding((RelativeLayout) rootView, btnClose, imgBackground, layout,
          spinKit);
    }
    // id still holds the last id assigned, for example ViewIds.spin_kit when only the spinner is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
