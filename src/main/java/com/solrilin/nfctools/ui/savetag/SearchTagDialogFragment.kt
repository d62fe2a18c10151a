/*
 * Full-screen search dialog over saved tags, backed by its own fragment-scoped SaveTagViewModel.
 * The layout is data-bound to that ViewModel, and tagsFilteredLiveData updates are handed to
 * SearchTagLambda with action 1; row taps go through SearchTagLambda with action 0. The soft
 * keyboard is requested when the dialog is created and hidden again on dismiss, so the search
 * field is ready for typing as soon as the dialog opens.
 */
package com.solrilin.nfctools.ui.savetag

import app.adapter.RecyclerAdapter
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.views.base.CommonBaseDialogFragment
import com.solrilin.nfctools.R
import com.solrilin.nfctools.databinding.DialogSearchTagBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.savetag.SaveTagViewModel
import app.savetag.SearchTagLambda
import app.tag.DialogCloseClickListener
import app.ads.SavedTagItem
import app.ads.TagListAdapter

class SearchTagDialogFragment : CommonBaseDialogFragment<DialogSearchTagBinding>(DialogSearchTagBinding::class.java) {
    private val viewModel: SaveTagViewModel by viewModel()
    /** Receives the id of the tag picked in the list. */
    var listener: ((Any) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard when the window gains focus, and
        // works together with the requestFocus on edtSearch in setUpViews.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Needs an attached context: with a null context the cast to the non-null
        // InputMethodManager type throws.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_IMPLICIT_ONLY hides the keyboard only if the user did not open it explicitly; the
        // token comes from whichever view in the activity currently has focus.
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setUpViews() {
        binding?.apply {
            data = viewModel
            // Needed so that LiveData values referenced in the layout bindings update while the
            // view is alive.
            lifecycleOwner = viewLifecycleOwner
            imgClose.setOnClickListener(DialogCloseClickListener(this@SearchTagDialogFragment, 12))
            edtSearch.requestFocus()
        }

        val savedTagAdapter = TagListAdapter().apply {
            // Reports the chosen tag's id, then closes the dialog.
            clickListener = SearchTagLambda(this@SearchTagDialogFragment, 0)
        }

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            val drawable = context?.let {
                ContextCompat.getDrawable(it, R.drawable.item_divider_16)
            } ?: return@apply
            setDrawable(drawable)
        }

        val adapter = RecyclerAdapter().apply {
            register(SavedTagItem::class.java, savedTagAdapter)
        }

        binding?.apply {
            recycler.itemAnimator = null
            recycler.addItemDecoration(itemDecoration)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter
        }

        viewModel.apply {
            tagsFilteredLiveData.observe(this@SearchTagDialogFragment) {
                SearchTagLambda(this@SearchTagDialogFragment, 1).invoke(it)
            }

            loadTags()
        }
    }

    companion object
}
