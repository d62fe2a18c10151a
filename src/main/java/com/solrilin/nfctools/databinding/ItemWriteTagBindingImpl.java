/*
 * Concrete binding for item_write_tag that finds all its views in one walk of the tree and tracks
 * whether a rebind is pending. The public constructor builds the slot array from the ID table, and
 * the private one casts each slot into the parent's fields. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.solrilin.nfctools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdRes;

public class ItemWriteTagBindingImpl extends ItemWriteTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array built by mapBindings; slot 0 is the root, so children start at
    // 1, and a view whose ID is absent from this table is not collected.
    sViewsWithIds.put(IdRes.imgSelect, 1);
    sViewsWithIds.put(IdRes.txtNumber, 2);
    sViewsWithIds.put(IdRes.linearContent, 3);
    sViewsWithIds.put(IdRes.imgSymbol, 4);
    sViewsWithIds.put(IdRes.txtTitle, 5);
    sViewsWithIds.put(IdRes.txtContent, 6);
    sViewsWithIds.put(IdRes.imgNext, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Nonzero means a rebind is pending; starting at -1 makes a new instance dirty even before
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemWriteTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root at 0 plus the seven registered IDs at 1 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemWriteTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.solrilin.nfctools.customviews.InterW400TextView) bindings[6]
        , (com.solrilin.nfctools.customviews.InterW600TextView) bindings[2]
        , (com.solrilin.nfctools.customviews.InterW600TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding for that view finds
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Accepts any variable ID and ignores the value, since no variables feed this layout.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flags, so hasPendingBindings reports false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
