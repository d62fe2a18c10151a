/*
 * Creates the dialog's view from bindingClass, then runs setUpViews and setUpListeners once the
 * view exists, so listeners can rely on views that are already set up.
 */
package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.startup.inflateBinding

/**
 * Base of the app's dialogs: the binding lives from onCreateView to onDestroyView; setUpViews()
 * then setUpListeners() run once the view exists.
 */
abstract class CommonBaseDialogFragment<VB : ViewBinding>(private val bindingClass: Class<VB>) :
    DialogFragment() {

    var binding: VB? = null

    open fun setUpViews() {}

    open fun setUpListeners() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, bindingClass)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed. binding is null before
        // onCreateView and after this point.
        binding = null
    }
}
