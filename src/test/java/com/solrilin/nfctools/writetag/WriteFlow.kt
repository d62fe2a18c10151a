/*
 * Shared test helpers on top of AppFlow: finding the fragment that is really on screen, including
 * ones nested in child fragment managers, and finding visible text anywhere in a view tree.
 */
package com.solrilin.nfctools.writetag

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solrilin.nfctools.AppFlow

/** The app's start and the taps the write and Other-tab tests share. */
internal object WriteFlow : AppFlow() {
    /** Every fragment of [fm] and of its children. */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * A dialog fragment counts only while its dialog shows, so a dismissed one gives null even
     * before it is removed.
     */
    inline fun <reified T : Fragment> FragmentManager.shown(): T? =
        all(this).filterIsInstance<T>().firstOrNull { it !is DialogFragment || it.dialog?.isShowing == true }

    /**
     * Depth-first, exact text; only the match's own visibility is checked, not its parents'.
     */
    fun findText(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
