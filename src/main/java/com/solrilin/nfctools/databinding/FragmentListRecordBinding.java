/*
 * Gives typed access to the views of the fragment_list_record layout. The inflate overloads
 * produce the root and pass it to bind. bind resolves ten required children in order, casts the
 * root to RelativeLayout, and either builds the binding or throws, naming the first missing id.
 * The root is held twice, in the private rootLayout field returned by getRoot and in the public
 * rootView field, and both refer to the same object.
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

public final class FragmentListRecordBinding implements ViewBinding {
    /**
     * Backs getRoot. It is the same instance as the public rootView field.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView imgAddRecord;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgDelete;

    @NonNull
    public final LinearLayout linearBanner;

    @NonNull
    public final LinearLayout linearData;

    @NonNull
    public final LinearLayout linearEmpty;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rltHeader;

    /**
     * The layout's root exposed under the public name rootView. bind fills it from the root itself
     * rather than from a child lookup, so it always equals getRoot().
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final InterW600TextView txtAddRecord;

    @NonNull
    public final InterW600TextView txtTitle;

    /**
     * Private, so instances come only from bind, after every child view has been found.
     */
    private FragmentListRecordBinding(@NonNull final RelativeLayout rootLayout,
            @NonNull final AppCompatImageView imgAddRecord, @NonNull final AppCompatImageView imgBack,
            @NonNull final AppCompatImageView imgDelete, @NonNull final LinearLayout linearBanner,
            @NonNull final LinearLayout linearData, @NonNull final LinearLayout linearEmpty,
            @NonNull final RecyclerView recycler, @NonNull final RelativeLayout rltHeader,
            @NonNull final RelativeLayout rootView, @NonNull final InterW600TextView txtAddRecord,
            @NonNull final InterW600TextView txtTitle) {
        this.rootLayout = rootLayout;
        this.imgAddRecord = imgAddRecord;
        this.imgBack = imgBack;
        this.imgDelete = imgDelete;
        this.linearBanner = linearBanner;
        this.linearData = linearData;
        this.linearEmpty = linearEmpty;
        this.recycler = recycler;
        this.rltHeader = rltHeader;
        this.rootView = rootView;
        this.txtAddRecord = txtAddRecord;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentListRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is this layout's root. The
        // parent only supplies layout params.
        View root = inflater.inflate(LayoutResIds.fragment_list_record, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListRecordBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId:
        {
            id = IdRes.imgAddRecord;
            // findChildViewById searches beneath the root and returns null when no view has this
            // id.
            AppCompatImageView imgAddRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgAddRecord == null) {
                break missingId;
            }

            id = IdRes.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = IdRes.imgDelete;
            AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = IdRes.linearBanner;
            LinearLayout linearBanner = ViewBindings.findChildViewById(rootView, id);
            if (linearBanner == null) {
                break missingId;
            }

            id = IdRes.linearData;
            LinearLayout linearData = ViewBindings.findChildViewById(rootView, id);
            if (linearData == null) {
                break missingId;
            }

            id = IdRes.linearEmpty;
            LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
            if (linearEmpty == null) {
                break missingId;
            }

            id = IdRes.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = IdRes.rltHeader;
            RelativeLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
            if (rltHeader == null) {
                break missingId;
            }

            // The cast runs only after the first eight lookups succeed. A root that is not a
            // RelativeLayout therefore fails here with ClassCastException, before txtAddRecord and
            // txtTitle are looked up.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            id = IdRes.txtAddRecord;
            InterW600TextView txtAddRecord = ViewBindings.findChildViewById(rootView, id);
            if (txtAddRecord == null) {
                break missingId;
            }

            id = IdRes.txtTitle;
            InterW600TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast again for rootLayout, while rootView1 fills the public rootView
            // field. Both arguments are the same object.
            return new FragmentListRecordBinding((RelativeLayout) rootView, imgAddRecord, imgBack,
                    imgDelete, linearBanner, linearData, linearEmpty, recycler, rltHeader, rootView1,
                    txtAddRecord, txtTitle);
        }
        // Turns the failing id into its resource name for the exception message. For example, if
        // the first seven lookups succeed but rltHeader is absent, the message names rltHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
