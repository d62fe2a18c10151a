/*
 * Holds typed references to the views of the write-tag layout: a close and a select-all image, the
 * header, select-all and write rows, a RecyclerView, and two text labels for the total byte count
 * and the write action. The inflate overloads inflate the layout with a RelativeLayout root,
 * attach it to the parent only on request, and pass the root to bind. bind resolves the eight
 * children in declaration order and stops at the first one that is missing, throwing an exception
 * that names it. When all eight are present, it casts the root and passes them to the private
 * constructor.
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

import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentWriteTagBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to RelativeLayout, so the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSelectAll;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final LinearLayout linearSelectAll;

  @NonNull
  public final LinearLayout linearWrite;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final InterW600TextView txtTotalByte;

  @NonNull
  public final InterW600TextView txtWrite;

  /**
   * Only assigns the references; the null checks all happen in bind before this is called.
   */
  private FragmentWriteTagBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgSelectAll,
      @NonNull LinearLayout linearHeader, @NonNull LinearLayout linearSelectAll,
      @NonNull LinearLayout linearWrite, @NonNull RecyclerView recycler,
      @NonNull InterW600TextView txtTotalByte, @NonNull InterW600TextView txtWrite) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgSelectAll = imgSelectAll;
    this.linearHeader = linearHeader;
    this.linearSelectAll = linearSelectAll;
    this.linearWrite = linearWrite;
    this.recycler = recycler;
    this.txtTotalByte = txtTotalByte;
    this.txtWrite = txtWrite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned view is the layout root, not the parent;
    // attachToParent set to true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutResIds.fragment_write_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteTagBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that failed.
    int id;
    // Any break skips the return, so the method either yields a binding with all eight views or
    // throws.
    missingId: {
      id = IdRes.imgClose;
      // Lookups follow field order, so if both imgClose and txtWrite were missing, only imgClose
      // would be reported.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = IdRes.imgSelectAll;
      AppCompatImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = IdRes.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = IdRes.linearSelectAll;
      LinearLayout linearSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectAll == null) {
        break missingId;
      }

      id = IdRes.linearWrite;
      LinearLayout linearWrite = ViewBindings.findChildViewById(rootView, id);
      if (linearWrite == null) {
        break missingId;
      }

      id = IdRes.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = IdRes.txtTotalByte;
      InterW600TextView txtTotalByte = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalByte == null) {
        break missingId;
      }

      id = IdRes.txtWrite;
      InterW600TextView txtWrite = ViewBindings.findChildViewById(rootView, id);
      if (txtWrite == null) {
        break missingId;
      }

      // Reached only once every lookup above has succeeded.
      return new FragmentWriteTagBinding((RelativeLayout) rootView, imgClose, imgSelectAll,
          linearHeader, linearSelectAll, linearWrite, recycler, txtTotalByte, txtWrite);
    }
    // Turns the failing ID into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
