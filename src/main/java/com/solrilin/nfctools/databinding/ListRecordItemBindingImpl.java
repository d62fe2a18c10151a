/*
 * Concrete binding for list_record_item that collects its root RelativeLayout and four children in
 * a single tree walk and keeps a pending-rebind flag. The public constructor maps IDs to slots,
 * the private one casts the slots into the parent's fields, and the invalidate, check and execute
 * methods share mDirtyFlags under the instance lock.
 */
package com.solrilin.nfctools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdRes;

public class ListRecordItemBindingImpl extends ListRecordItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is reserved for the root, so these children take slots 1 through 4, and the private
    // constructor reads them back by the same numbers.
    sViewsWithIds.put(IdRes.record_item_icon, 1);
    sViewsWithIds.put(IdRes.record_item_title, 2);
    sViewsWithIds.put(IdRes.record_item_description, 3);
    sViewsWithIds.put(IdRes.lottiePremium, 4);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts at -1 so a new instance already reports pending bindings.
   */
  private long mDirtyFlags = -1L;

  public ListRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four registered IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListRecordItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (com.solrilin.nfctools.customviews.InterW400TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.solrilin.nfctools.customviews.InterW600TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag bit in use and schedules a rebind.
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
    // Returns true for every variable ID without storing the value, as this layout declares no
    // variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is evaluated; clearing the flags is the whole rebind.
        mDirtyFlags = 0;
    }
  }
}
