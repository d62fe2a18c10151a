/*
 * Binds a search dialog over saved tags, keeping the search field and the clear button in step
 * with the view model's errorField text. Typing fires the text callback, which writes the text
 * back into errorField, toggles selectAllFlag and restarts filterJob with the query, while the
 * clear button empties errorField. Pending changes are kept as bits in mDirtyFlags under
 * synchronized, and executeBindings applies them and then resets them. Bit 0x1 marks a change in
 * errorField, 0x2 a new view model and 0x4 the full bind that also installs the listeners.
 */
package com.solrilin.nfctools.databinding

import callback.ClickCallback
import callback.ClickListener
import callback.TextChangedCallback
import callback.TextChangedListener
import text.StringUtils
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.resources.IdRes
import app.savetag.filterTags
import app.savetag.SaveTagViewModel
import kotlinx.coroutines.launch

/**
 * Views come from the array that mapBindings fills: slot 0 is the root, slots 1 and 2 are the
 * tagged edit text and clear icon, and slots 3 to 7 come from sViewsWithIds.
 */
class DialogSearchTagBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    DialogSearchTagBinding(component, view, 1, os[1] as AppCompatEditText, os[2] as AppCompatImageView,
        os[4] as AppCompatImageView, os[7] as LinearLayout, os[3] as LinearLayout, os[5] as LinearLayout,
        os[6] as RecyclerView), ClickListener, TextChangedListener {
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports work before the first bind;
     * invalidateAll in init then replaces it with 0x4.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: RelativeLayout

    private val mCallback1: TextViewBindingAdapter.OnTextChanged
    private val mCallback2: View.OnClickListener

    /**
     * Public entry point: maps 8 views from the layout, then hands the result to the private
     * constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds))

    init {
        this.edtSearch.setTag(null)
        this.imgClear.setTag(null)
        this.mboundView0 = os[0] as RelativeLayout
        this.mboundView0.setTag(null)
        setRootTag(view)
        // The ids 1 and 2 given to these callbacks are passed back as sourceId, which neither
        // _internalCallback method reads.
        this.mCallback1 = TextChangedCallback(this, 1)
        this.mCallback2 = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with 0x4 rather than adding to them, so the next executeBindings
            // rebinds everything, listeners included.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Local field 0 is the errorField that executeBindings registers through updateRegistration(0,
     * ...).
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDataSearchClearText(`object` as ObservableField<String>?, fieldId)
        }
        return false
    }
    private fun onChangeDataSearchClearText(DataSearchClearText: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> {
                setData(variable as SaveTagViewModel?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Only marks bit 0x2 and schedules a rebind; errorField is read later, in executeBindings.
     */
    override fun setData(data: SaveTagViewModel?) {
        this.mData = data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Clear button: emptying errorField makes the next bind blank the search field and hide the
     * clear icon.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val dataVar = data
        if (dataVar != null) {
            dataVar.errorField.set("")
        }
    }

    /**
     * With no view model bound, typing changes nothing in the model.
     */
    override fun _internalCallbackOnTextChanged(sourceId: Int, s: CharSequence, start: Int, before: Int, count: Int) {
        val dataVar = data
        if (dataVar != null) {
            val textStr = s.toString()
            dataVar.errorField.set(textStr)
            val isEmpty = StringUtils.isBlankText(textStr)
            val check = dataVar.selectAllFlag
            // Blank input such as "   " unchecks selectAllFlag and filters with an empty query;
            // any other input sets the flag and filters with trimmed text, so " ab " filters by
            // "ab".
            if (isEmpty) {
                check.set(false)
                // Cancelling the previous job first leaves only the latest query's filter running.
                dataVar.filterJob?.cancel()
                dataVar.filterJob = dataVar.viewModelScope.launch { filterTags(dataVar, "") }
            } else {
                check.set(true)
                dataVar.filterJob?.cancel()
                dataVar.filterJob = dataVar.viewModelScope.launch { filterTags(dataVar, StringUtils.trimText(textStr).toString()) }
            }
        }
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            // Flags are read and reset in one locked step, so a change that arrives while binding
            // sets fresh bits for the next pass.
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        var dataSearchText: String?
        // Clear button stays visible unless the search text is empty
        var imgClearVisibility = View.VISIBLE
        val dataVar = data
        if ((0x7L and flags) != 0L) {
            val dataDataSearchClearText: ObservableField<String>? = dataVar?.errorField
            // Re-subscribes to the current view model's errorField, so a new model from setData is
            // observed instead of the old one.
            updateRegistration(0, dataDataSearchClearText)

            dataSearchText = dataDataSearchClearText?.get()

            val empty = TextUtils.isEmpty(dataSearchText)
            if ((0x7L and flags).compareTo(0L) != 0) {
                if (empty) {
                    flags = flags or 16
                } else {
                    flags = flags or 8
                }
            }
            if (empty) {
                imgClearVisibility = View.INVISIBLE
            }
        } else {
            dataSearchText = null
        }
        // Any of the three bits rewrites the text and the clear icon: errorField "" gives
        // INVISIBLE, while "a" gives VISIBLE.
        if (flags and 0x7L != 0L) {
            TextViewBindingAdapter.setText(edtSearch, dataSearchText)
            imgClear.visibility = imgClearVisibility
        }
        // Listeners are attached only on a full 0x4 bind, so setData alone never attaches them
        // again.
        if (flags and 0x4L != 0L) {
            TextViewBindingAdapter.setTextWatcher(edtSearch,
                null, mCallback1, null, null)
            imgClear.setOnClickListener(mCallback2)
        }
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the layout ids of views that have no bindings to their slots in the array that
         * mapBindings fills.
         */
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(IdRes.linearHeader, 3)
            sViewsWithIds.put(IdRes.imgClose, 4)
            sViewsWithIds.put(IdRes.linearSearch, 5)
            sViewsWithIds.put(IdRes.recycler, 6)
            sViewsWithIds.put(IdRes.linearEmpty, 7)
        }
    }
}
