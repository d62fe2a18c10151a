/*
 * Gives typed access to the views of the fragment_list_import_tag layout, whose root is a
 * ConstraintLayout. The inflate overloads produce the root view and hand it to bind. bind resolves
 * six required children in order and either returns a fully populated binding or throws, naming
 * the first id it could not find. Every field is final and set once, so a binding that exists
 * never holds a missing view.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentListImportTagBinding implements ViewBinding {
    /**
     * The inflated root, cast to ConstraintLayout in bind. Changing the layout's top element to
     * another type makes bind fail with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final LinearLayout linearEmpty;

    @NonNull
    public final LinearLayout linearSearch;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout rltHeader;

    @NonNull
    public final InterW600TextView txtList;

    /**
     * Private, so bind is the only path to an instance, and it passes only views it has found.
     */
    private FragmentListImportTagBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView imgBack, @NonNull final LinearLayout linearEmpty,
            @NonNull final LinearLayout linearSearch, @NonNull final RecyclerView recyclerList,
            @NonNull final LinearLayout rltHeader, @NonNull final InterW600TextView txtList) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.linearEmpty = linearEmpty;
        this.linearSearch = linearSearch;
        this.recyclerList = recyclerList;
        this.rltHeader = rltHeader;
        this.txtList = txtList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListImportTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListImportTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here so that the inflater returns the layout's root itself. Attaching, when
        // requested, happens on the next lines.
        View root = inflater.inflate(LayoutResIds.fragment_list_import_tag, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListImportTagBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the code after the labeled block can report which view
        // broke out of it.
        int id;
        missingId:
        {
            id = IdRes.imgBack;
            // Returns null, not an exception, when the id is absent, which is why each lookup is
            // followed by its own check.
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = IdRes.linearEmpty;
            LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
            if (linearEmpty == null) {
                break missingId;
            }

            id = IdRes.linearSearch;
            LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
            if (linearSearch == null) {
                break missingId;
            }

            id = IdRes.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = IdRes.rltHeader;
            LinearLayout rltHeader = ViewBindings.findChildViewById(rootView, id);
            if (rltHeader == null) {
                break missingId;
            }

            id = IdRes.txtList;
            InterW600TextView txtList = ViewBindings.findChildViewById(rootView, id);
            if (txtList == null) {
                break missingId;
            }

            // Runs only if all six lookups found a view.
            return new FragmentListImportTagBinding((ConstraintLayout) rootView, imgBack,
                    linearEmpty, linearSearch, recyclerList, rltHeader, txtList);
        }
        // The message carries the resource name of the first missing id, for example the name for
        // IdRes.linearSearch if imgBack and linearEmpty were found but linearSearch was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
