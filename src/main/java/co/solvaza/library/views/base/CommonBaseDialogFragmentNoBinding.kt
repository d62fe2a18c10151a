/*
 * Inflates the layout named by getLayoutResId, then runs setUpViews. Unlike the binding variant,
 * it has no setUpListeners and nothing to clear on destroy.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * CommonBaseDialogFragment for dialogs that give a layout id instead of a binding class.
 */
abstract class CommonBaseDialogFragmentNoBinding : DialogFragment() {

    abstract fun getLayoutResId(): Int

    open fun setUpViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }
}
