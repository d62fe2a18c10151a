/*
 * Gives each onboarding screen its next step. Most steps return ActionOnlyNavDirections, an action
 * id with no arguments, while the last steps return OnboardFinishState.INSTANCE instead of a
 * navigation.
 */
package com.solrilin.nfctools.ui.onboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.onboard.OnboardFinishState
import app.resources.IdRes

// Where each onboarding step goes next. The last step of each flow has no screen of its own: it
// posts OnboardFinishState, and the host activity ends onboarding and opens the main screen.

object FirstOnboardFragmentDirections {
    /**
     * The first screen and the rating screen both lead to the same advanced features action.
     */
    fun actionFirstOnboardFragmentToAdvancedFeaturesFragment(): NavDirections =
        ActionOnlyNavDirections(IdRes.action_navigate_to_advanced_features)
}

object HelpUsGrowFragmentDirections {
    fun actionHelpUsGrowFragmentToRatingReviewOnboardFragment(): NavDirections =
        ActionOnlyNavDirections(IdRes.action_navigate_to_rating_onboard)
}

object RatingOnboardFragmentDirections {
    fun actionRatingReviewOnboardFragmentToAdvancedFeaturesFragment(): NavDirections =
        ActionOnlyNavDirections(IdRes.action_navigate_to_advanced_features)
}

object AdvancedFeaturesFragmentDirections {
    fun actionAdvancedFeaturesFragmentToAddMailContentFragment(): NavDirections =
        ActionOnlyNavDirections(IdRes.nav_add_mail_content)

    /**
     * The premium step ends onboarding here instead of moving on to a premium screen.
     */
    fun actionAdvancedFeaturesFragmentToPremiumOnboardFragment(): OnboardFinishState =
        OnboardFinishState.INSTANCE
}

object AddMailContentFragmentDirections {
    /**
     * Three flows end this way: after advanced features, after mail content and after more
     * networks.
     */
    fun actionAddMailContentFragmentToRemindUserCrFragment(): OnboardFinishState =
        OnboardFinishState.INSTANCE
}

object MoreNetworksFragmentDirections {
    fun actionMoreNetworksFragmentToContinueNotePhase1CrFragment(): OnboardFinishState =
        OnboardFinishState.INSTANCE
}
