/*
 * Onboarding request for support that always ends on the rating screen. It logs "ob_help", sends
 * both Continue and Close to the same rating destination, and styles the closing sentence of the
 * content string. It also moves on by itself after a delay if the user does nothing.
 */
package com.solrilin.nfctools.ui.onboard

import app.coroutines.Analytics
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.solvaza.library.views.base.CommonBaseFragment
import com.solrilin.nfctools.databinding.FragmentHelpUsGrowBinding
import com.solrilin.nfctools.management.OnboardViewEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources.FontRes
import app.resources.StringResIds
import s1.ActionDispatcher

class HelpUsGrowFragment :
    CommonBaseFragment<FragmentHelpUsGrowBinding>(FragmentHelpUsGrowBinding::class.java) {
    /**
     * This dispatcher is public, unlike the other screens' dispatchers. It is the activity-scoped
     * instance, shared with the host that observes its navigator.
     */
    val viewModel: ActionDispatcher by activityViewModels()

    override fun setupViews() {
        Analytics.logEvent(OnboardViewEvent("ob_help"))
        binding?.run {
            txtContinue.setOnClickListener {
                viewModel.navigate(HelpUsGrowFragmentDirections.actionHelpUsGrowFragmentToRatingReviewOnboardFragment())
            }
            // Closing does not skip anything; it leads to the same destination as Continue.
            imgClose.setOnClickListener {
                viewModel.navigate(HelpUsGrowFragmentDirections.actionHelpUsGrowFragmentToRatingReviewOnboardFragment())
            }
            val fullText = getString(StringResIds.msg_help_us_grow_content)
            // The span covers exactly the 33-character phrase, so a phrase starting at index 120
            // is styled from 120 to 153. StyleSpan takes only the font's style flags, so the view
            // keeps its own typeface with that style applied.
            val spanStart = fullText.indexOf("Your help is greatly appreciated.")
            // Styles the closing sentence with the bold font's style; no span when the font is missing
            txtContent.text =
                SpannableString(fullText).apply {
                    setSpan(
                        ResourcesCompat.getFont(
                            txtContent.context,
                            FontRes.inter_bold
                        )?.let { StyleSpan(it.style) },
                        spanStart,
                        spanStart + "Your help is greatly appreciated.".length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }

        // Auto-advances to the rating screen after 3 s (3000 ms). It runs in the view's
        // lifecycleScope, so it is cancelled if the fragment's view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(timeMillis = 1000 * 3)
            viewModel.navigate(HelpUsGrowFragmentDirections.actionHelpUsGrowFragmentToRatingReviewOnboardFragment())
        }
    }
}
