/*
 * Concrete binding for item_save_tag with no variables or expressions. Its work is locating five
 * tagged views and managing a dirty flag. The constructor collects the views into an array by
 * slot, gives them to the parent constructor, and invalidates. The scheduled rebind then runs
 * executeBindings, which only resets the flag.
 */
package com.solrilin.nfctools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.IdRes;

public class ItemSaveTagBindingImpl extends ItemSaveTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for the tagged views. Slot 0 is reserved for the root, so these start at 1.
        sViewsWithIds.put(IdRes.imgState, 1);
        sViewsWithIds.put(IdRes.imgSymbol, 2);
        sViewsWithIds.put(IdRes.txtTitle, 3);
        sViewsWithIds.put(IdRes.txtDate, 4);
        sViewsWithIds.put(IdRes.imgNext, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 straight away.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSaveTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSaveTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: imgNext slot 5, imgState 1, imgSymbol 2,
        // txtDate 4, txtTitle 3. localFieldCount is 0 since no fields are observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.solrilin.nfctools.customviews.InterW400TextView) bindings[4]
            , (com.solrilin.nfctools.customviews.InterW600TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings consumed to identify the root layout.
        this.mboundView0.setTag(null);
        // Attaches this binding to root, so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind; only bit 0 is used.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Binding has nothing to apply, so it only clears the flag; the lock pairs with the reads
        // in hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
