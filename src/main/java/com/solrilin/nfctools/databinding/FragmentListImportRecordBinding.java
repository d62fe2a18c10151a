/*
 * Gives typed access to the views of the fragment_list_import_record layout so callers do not have
 * to look each one up by id. Both inflate overloads create the root view and pass it to bind. bind
 * looks up nine required children in a fixed order. It either builds the binding or throws, naming
 * the first id it could not find. Every field is final and is set once in the private constructor,
 * so a binding that exists holds all nine views.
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

public final class FragmentListImportRecordBinding implements ViewBinding {
    /**
     * The inflated root, cast to RelativeLayout in bind and returned by getRoot. The layout's top
     * element must therefore stay a RelativeLayout.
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
    public final InterW600TextView txtImport;

    @NonNull
    public final InterW600TextView txtTag;

    @NonNull
    public final InterW600TextView txtTotalByte;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private FragmentListImportRecordBinding(@NonNull final RelativeLayout rootView,
            @NonNull final AppCompatImageView imgClose, @NonNull final AppCompatImageView imgSelectAll,
            @NonNull final LinearLayout linearHeader, @NonNull final LinearLayout linearSelectAll,
            @NonNull final LinearLayout linearWrite, @NonNull final RecyclerView recycler,
            @NonNull final InterW600TextView txtImport, @NonNull final InterW600TextView txtTag,
            @NonNull final InterW600TextView txtTotalByte) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgSelectAll = imgSelectAll;
        this.linearHeader = linearHeader;
        this.linearSelectAll = linearSelectAll;
        this.linearWrite = linearWrite;
        this.recycler = recycler;
        this.txtImport = txtImport;
        this.txtTag = txtTag;
        this.txtTotalByte = txtTotalByte;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListImportRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no layout params from a container. Use the
        // three-argument form when the view will sit inside one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListImportRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so that the call returns the layout's own root and
        // not the parent. The parent, when given, is still used to build the root's layout params.
        View root = inflater.inflate(LayoutResIds.fragment_list_import_record, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, otherwise
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListImportRecordBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the missing
        // view. For example, if imgClose and imgSelectAll are found but linearHeader is not, id
        // equals IdRes.linearHeader when the block is left.
        int id;
        missingId:
        {
            id = IdRes.imgClose;
            // findChildViewById searches beneath the root, not the root itself, and returns null
            // when no view carries this id.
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

            id = IdRes.txtImport;
            InterW600TextView txtImport = ViewBindings.findChildViewById(rootView, id);
            if (txtImport == null) {
                break missingId;
            }

            id = IdRes.txtTag;
            InterW600TextView txtTag = ViewBindings.findChildViewById(rootView, id);
            if (txtTag == null) {
                break missingId;
            }

            id = IdRes.txtTotalByte;
            InterW600TextView txtTotalByte = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalByte == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new FragmentListImportRecordBinding((RelativeLayout) rootView, imgClose,
                    imgSelectAll, linearHeader, linearSelectAll, linearWrite, recycler, txtImport,
                    txtTag, txtTotalByte);
        }
        // Turns the numeric id into its resource name so that the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
