/*
 * Concrete binding for the write record item. It maps the layout's seven id'd children into
 * numbered slots and passes them to the parent constructor in that constructor's parameter order.
 * The layout has no variables or observed fields, so rebinding reduces to a single dirty flag. The
 * constructor and invalidateAll set the flag and request a rebind, and executeBindings clears it.
 */
package com.solrilin.nfctools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.nfctools.customviews.InterW400TextView;
import com.solrilin.nfctools.customviews.InterW600TextView;

import app.resources.IdRes;

public class ItemWriteRecordBindingImpl extends ItemWriteRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.imgSelect, 1);
        sViewsWithIds.put(IdRes.linearContent, 2);
        sViewsWithIds.put(IdRes.imgSymbol, 3);
        sViewsWithIds.put(IdRes.viewNewItem, 4);
        sViewsWithIds.put(IdRes.txtTitle, 5);
        sViewsWithIds.put(IdRes.txtContent, 6);
        sViewsWithIds.put(IdRes.imgNext, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts non-zero so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemWriteRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemWriteRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: imgNext comes first but
        // sits in slot 7, and viewNewItem, passed last, sits in slot 4.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (InterW400TextView) bindings[6]
                , (InterW600TextView) bindings[5]
                , (View) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root, after which setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; 1 is the only flag this binding sets.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the id and value are ignored and every call reports true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and no change ever calls for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
