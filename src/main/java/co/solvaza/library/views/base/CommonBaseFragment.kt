/*
 * Holds the fragment's binding for the life of its view. It also offers helpers that leave the app
 * for a browser, a mail app or the store page.
 */
package co.solvaza.library.views.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.startup.inflateBinding
import app.startup.openUri
import app.startup.openUrlInChooser

/**
 * Base of the app's fragments: the binding lives from onCreateView to onDestroyView, and
 * setupViews() runs once the view exists.
 */
abstract class CommonBaseFragment<VB : ViewBinding>(private val bindingClass: Class<VB>) : Fragment() {

    var binding: VB? = null

    open fun setupViews() {}

    /** Opens the link in a browser the user picks. */
    fun gotoOpenWebView(url: String) = requireContext().openUrlInChooser(url, url)

    /** Opens an email app with an empty message. */
    fun gotoOpenMail() {
        // The empty mailto: address opens a mail composer with no recipient, and the chooser has
        // no title. With no mail app installed, the call does nothing.
        try {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), null))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Opens this app's page in the Play Store app. */
    fun gotoRateApp() = requireContext().openUri(Uri.parse("market://details?id=${requireContext().packageName}"), null)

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
        // Cleared so no view is held past onDestroyView. Code running outside the view's life sees
        // null.
        binding = null
    }
}
