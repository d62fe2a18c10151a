/*
 * Gives typed access to the three views of the fragment_more_networks layout, whose root is a
 * ConstraintLayout. The inflate overloads create the root and hand it to bind, which finds img,
 * txtContent and txtContinue in that order. It throws naming the first id it cannot find, so a
 * binding that exists always holds all three.
 */
package com.solrilin.nfctools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;
import app.resources.LayoutResIds;

public final class FragmentMoreNetworksBinding implements ViewBinding {
    /**
     * The inflated root, cast to ConstraintLayout in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final InterW600TextView txtContent;

    @NonNull
    public final InterW600TextView txtContinue;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private FragmentMoreNetworksBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView img, @NonNull final InterW600TextView txtContent,
            @NonNull final InterW600TextView txtContinue) {
        this.rootView = rootView;
        this.img = img;
        this.txtContent = txtContent;
        this.txtContinue = txtContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreNetworksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreNetworksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the result is this layout's root. A non-null parent
        // is needed whenever attachToParent is true.
        View root = inflater.inflate(LayoutResIds.fragment_more_networks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreNetworksBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the exception after the block names the view that was
        // missing.
        int id;
        missingId:
        {
            id = IdRes.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = IdRes.txtContent;
            InterW600TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = IdRes.txtContinue;
            InterW600TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
            if (txtContinue == null) {
                break missingId;
            }

            // Reached only when all three lookups returned a view. The cast throws if the root is
            // not a ConstraintLayout.
            return new FragmentMoreNetworksBinding((ConstraintLayout) rootView, img, txtContent,
                    txtContinue);
        }
        // Uses the resource name of the missing id so that the message points to the view to
        // restore in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
