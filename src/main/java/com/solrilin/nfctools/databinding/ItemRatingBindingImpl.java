/*
 * Concrete binding for item_rating with no variables or expressions, so it only locates the views
 * and tracks a pending-rebind flag. The constructor maps the tagged views into an array, passes
 * them to the parent, then invalidates. The library's rebind later calls executeBindings, which
 * only clears the flag.
 */
package com.solrilin.nfctools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.IdRes;

public class ItemRatingBindingImpl extends ItemRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root and needs no ID
        // entry.
        sViewsWithIds.put(IdRes.rating, 1);
        sViewsWithIds.put(IdRes.txtName, 2);
        sViewsWithIds.put(IdRes.txtContent, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: rating is slot 1,
        // txtContent slot 3, txtName slot 2. localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[1]
            , (com.solrilin.nfctools.customviews.InterW400TextView) bindings[3]
            , (com.solrilin.nfctools.customviews.InterW600TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to recognise this view.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; only bit 0 is ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist. The value is ignored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to evaluate, so binding consists solely of clearing the pending flag under the
        // same lock that hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
