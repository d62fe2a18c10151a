/*
 * Hosts the import flow in a navigation host and turns values from a shared ActionDispatcher into
 * navigation. setupView observes both the actions and the navigator streams and sends each value
 * through one handler, so either stream can trigger any branch. A tag detail action opens the
 * record list for that tag id. Records and success actions pop the back stack, and a clear action
 * finishes the activity. Values of any other type are ignored.
 */
package com.solrilin.nfctools.ui.importrecord

import androidx.activity.viewModels
import app.ads3.BillingManager
import s1.ActionDispatcher
import co.solvaza.library.views.base.CommonBaseActivity
import com.solrilin.nfctools.databinding.ActivityImportRecordBinding
import org.koin.android.ext.android.inject
import androidx.navigation.findNavController
import app.importrecord.ActionListImportTagToImportRecord
import app.importrecord.ClearTagsAction
import app.importrecord.ImportRecordsAction
import app.importrecord.ImportRecordsSuccessAction
import app.importrecord.OpenWriteClickListener
import app.importrecord.TagDetailAction
import app.resources.DrawableRes
import app.resources.IdRes
import app.resources.StringResIds
import app.ui.ActivityUtils
import com.google.android.material.snackbar.Snackbar

class ImportRecordActivity : CommonBaseActivity<ActivityImportRecordBinding>(ActivityImportRecordBinding::class.java) {
    /**
     * The view model is scoped to this activity, so fragments that call activityViewModels for
     * ActionDispatcher share this same instance and its streams.
     */
    private val viewModel by viewModels<ActionDispatcher>()

    private val billingManager by inject<BillingManager>()
    override fun getBillingClientManager(): BillingManager {
        return billingManager
    }

    override fun setupView() {
        viewModel.actions.observe(this) { onScreenAction(it) }
        viewModel.navigator.observe(this) { onScreenAction(it) }
    }

    /**
     * A tapped tag opens its records; closing the records goes back to the tags; after an import
     * the records close and a snackbar offers the write screen.
     */
    private fun onScreenAction(action: Any?) {
        // The controller is looked up on each action, so the nav host must be in the layout by the
        // time any action arrives.
        val navController = findNavController(IdRes.fragNavHost)
        when (action) {
            is TagDetailAction -> navController.navigate(ActionListImportTagToImportRecord(action.tagId))
            is ImportRecordsAction -> navController.popBackStack()
            is ClearTagsAction -> finish()
            is ImportRecordsSuccessAction -> {
                navController.popBackStack()
                // makeSnackbar may return null, and in that case nothing is shown; the snackbar's
                // action button uses OpenWriteClickListener.
                ActivityUtils.makeSnackbar(
                    binding.fragNavHost,
                    getString(StringResIds.msg_import_record_success),
                    Snackbar.LENGTH_LONG,
                    OpenWriteClickListener(this),
                    DrawableRes.ic_write_success,
                    getString(StringResIds.msg_view),
                    DrawableRes.bg_snackbar_2326
                )?.show()
            }
        }

    }

}
