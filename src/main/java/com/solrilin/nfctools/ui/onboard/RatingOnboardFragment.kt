/*
 * Onboarding screen that lists user reviews pulled from remote config. setupViews logs "ob2",
 * wires Continue to the advanced features screen, and sets up the RecyclerView with a divider, a
 * vertical linear layout and a RecyclerAdapter that renders RatingItem through RatingItemAdapter.
 * It then parses the reviews JSON and hands the mapped items to that adapter.
 */
package com.solrilin.nfctools.ui.onboard

import app.billing.RemoteConfigs
import app.onboard.RatingItem
import app.onboard.RatingItemAdapter
import app.coroutines.Analytics
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.solvaza.library.views.base.CommonBaseFragment
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.solrilin.nfctools.databinding.FragmentRatingOnboardBinding
import com.solrilin.nfctools.management.OnboardViewEvent
import app.startup.AppUtils
import app.resources.DrawableRes
import s1.ActionDispatcher
import app.adapter.RecyclerAdapter

class RatingOnboardFragment :
    CommonBaseFragment<FragmentRatingOnboardBinding>(FragmentRatingOnboardBinding::class.java) {

    private val viewModel: ActionDispatcher by activityViewModels()

    override fun setupViews() {
        Analytics.logEvent(OnboardViewEvent("ob2"))
        binding?.txtContinue?.setOnClickListener {
            viewModel.navigate(RatingOnboardFragmentDirections.actionRatingReviewOnboardFragmentToAdvancedFeaturesFragment())
        }
        val ratingItemDelegate = RatingItemAdapter()
        val divider =
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // The divider keeps its default drawable when the fragment has no context or the
                // resource resolves to null.
                context
                    ?.let { c -> ContextCompat.getDrawable(c, DrawableRes.item_divider_16) }
                    ?.let { drawable ->
                        setDrawable(drawable)
                    }
            }
        val adapter =
            RecyclerAdapter().apply {
                register(RatingItem::class.java, ratingItemDelegate)
            }
        binding?.run {
            recycler.addItemDecoration(divider)
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.adapter = adapter
        }

        // Reviews come as a JSON list from remote config; an empty list is used when parsing fails
        val reviews: List<Review> =
            try {
                // The cast sits inside the try, so a config value that is not a String is caught
                // just like malformed JSON and yields an empty list.
                val json = RemoteConfigs.reviews.second as String
                val type = object : TypeToken<List<Review>>() {}.type
                GsonBuilder().create().fromJson<List<Review>>(json, type)
            } catch (e: Exception) {
                AppUtils.logException(e)
                emptyList()
            }
        // The adapter is read back from the view; it is null when binding is null, and then the
        // parsed reviews are dropped.
        val newActivitiesAdapter = binding?.recycler?.adapter as? RecyclerAdapter
        if (newActivitiesAdapter != null) {
            newActivitiesAdapter.items =
                reviews.map {
                    // RatingItem takes the rating first and the name last, the reverse of Review's
                    // field order.
                    RatingItem(it.rating, it.content, it.name)
                }
            // The whole list is replaced here, so every row is redrawn.
            newActivitiesAdapter.notifyDataSetChanged()
        }
    }
}
