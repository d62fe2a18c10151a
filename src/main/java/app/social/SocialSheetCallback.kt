/*
 * A one-argument callback whose kind picks its job for the social bottom sheet. Kind 0 takes the
 * premium status, builds the item list and installs a SocialItemAdapter. Kind 1 handles taps on
 * premium items by opening the store. Any other kind stores the chosen item as the sheet's
 * currentItem.
 */
package app.social

import app.nfc.startDirectStore
import com.solrilin.nfctools.bottomsheet.social.BottomSheetSocial
import kotlin.jvm.internal.Lambda
import model.EntryPoint

class SocialSheetCallback(
        private val socialSheet: BottomSheetSocial,
        private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws unless the caller passes a Boolean.
                val isPremium = value as Boolean

                // Premium users get no premium badges on the items
                val list = SocialItem.ALL_ITEMS
                        .map {
                            SocialItem(
                                    it.name,
                                    it.icon,
                                    it.link,
                                    if (!isPremium) it.premium else false
                            )
                        }
                // Taps on premium rows are routed back into a kind 1 instance of this class.
                val adapter = SocialItemAdapter(
                        list,
                        socialSheet.selectedItem,
                        socialSheet.itemListener,
                        SocialSheetCallback(socialSheet, 1)
                )
                socialSheet.binding.rvSocial.adapter = adapter
            }
            1 -> {
                value as SocialItem

                // Does nothing when the sheet is no longer attached to an activity.
                socialSheet.activity?.let {
                    startDirectStore(
                            it,
                            EntryPoint.FEATURE_SOCIAL,
                            socialSheet.preferences.source()
                    )
                }
            }
            else -> {
                // The cast throws if the value is not a SocialItem.
                value as SocialItem

                socialSheet.currentItem = value
            }

        }
    }
}
