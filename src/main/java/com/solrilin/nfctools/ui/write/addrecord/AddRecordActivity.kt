package com.solrilin.nfctools.ui.write.addrecord

import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.actions.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BillingManager
import app.billing.EventDispatcher
import app.extensions.getSerializableCompat
import app.nfc.write.RecordType
import app.resources.IdRes
import app.resources.NavGraphResIds
import co.solvaza.library.views.base.CommonBaseActivity
import com.solrilin.nfctools.databinding.ActivityAddRecordBinding
import org.koin.android.ext.android.inject

class AddRecordActivity :
    CommonBaseActivity<ActivityAddRecordBinding>(ActivityAddRecordBinding::class.java) {

    private val viewModel: ActionDispatcher by viewModels()
    private val premiumState: BillingManager by inject()
    /**
     * Hands the base class the same injected BillingManager instance held in premiumState.
     */
    override fun b0(): BillingManager {
        return premiumState
    }
    private val adManager: AdManager by inject()
    private var recordData: AddRecordData? = null

    /**
     * Runs action exactly once when premium is connected or no interstitial is shown; when
     * showInterstitialAd returns true, the action is left to the callback passed to it.
     */
    fun showAdThen(position: String, action: () -> Unit) {
        if (!premiumState.isConnected) {
            // Runs the action directly when no interstitial could be shown
            if (!adManager.showInterstitialAd(
                    this, { action() },
                    mapOf("position" to position)
                )
            ) {
                action()
            }
        } else action()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Edge-to-edge is turned on before the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun t() {
        // With no AddRecordData in the intent, no graph is set on the nav host, but the action
        // observer below is still attached.
        recordData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableCompat() as AddRecordData?
        } else {
            intent.getSerializableExtra("") as? AddRecordData
        }
        recordData?.let { data ->
            val navHostFragment =
                supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_add_record) as NavHostFragment
            val navInflater = navHostFragment.navController.navInflater
            val graph = navInflater.inflate(NavGraphResIds.add_record_nav_graph)

            // The start screen follows the requested record type; any type not listed opens the
            // text record screen.
            graph.setStartDestination(
                when (data.recordAction) {
                    RecordType.Text -> IdRes.addTextRecord
                    RecordType.Contact -> IdRes.add_contact_record
                    RecordType.Email -> IdRes.add_email_record
                    RecordType.Location -> IdRes.add_location_record
                    RecordType.Url -> IdRes.add_url_record
                    RecordType.Wifi -> IdRes.add_wifi_record
                    RecordType.SocialNetwork -> IdRes.add_social_network_record
                    else -> IdRes.addTextRecord
                }
            )
            navHostFragment.navController.let { controller ->
                recordData?.let {
                    controller.setGraph(graph, Bundle().apply {
                        // The record id goes under "data", the key the record screens read back;
                        // -1 means a new record.
                        putLong("data", recordData?.recordId ?: -1L)
                    })
                }
            }
        }
        // Fragments get ActionDispatcher through activityViewModels, so they share this
        // activity-scoped instance and their posted actions arrive here.
        viewModel.actionLiveData.observe(this) {
            EventDispatcher.dispatch(this, it)
        }
    }

    companion object {
    }
}
