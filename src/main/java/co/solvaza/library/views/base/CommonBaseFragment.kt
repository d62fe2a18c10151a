package co.solvaza.library.views.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.startup.inflateBinding

/**
 * Base of the app's fragments: the binding lives from onCreateView to onDestroyView, and
 * setupViews() runs once the view exists.
 */
abstract class CommonBaseFragment<VB : ViewBinding>(private val bindingClass: Class<VB>) : Fragment() {

    var binding: VB? = null

    open fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, bindingClass)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
