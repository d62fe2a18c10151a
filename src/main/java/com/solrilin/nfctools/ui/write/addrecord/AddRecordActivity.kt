/*
 * Hosts the add-record navigation graph and routes the screen actions of its fragments. setupView
 * reads an optional AddRecordData from the intent extra "data" and uses its RecordType to choose
 * where the graph starts. It passes the record id to the start screen as the long argument "data",
 * using -1 when there is none. Both LiveData streams of the activity-scoped ActionDispatcher go to
 * onScreenAction. That method opens an editor, pops back or finishes, and after a save it shows an
 * interstitial and then returns RESULT_OK.
 */
package com.solrilin.nfctools.ui.write.addrecord

import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import s1.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BillingManager
import app.fragments.AuthenSelectAction
import app.fragments.ContactAction
import app.fragments.EncryptionSelectAction
import app.fragments.FirebaseStatus
import app.fragments.LocationAction
import app.fragments.MailAction
import app.fragments.NavigateToAddContactRecordAction
import app.fragments.NavigateToAddEmailRecordAction
import app.fragments.NavigateToAddLocationRecordAction
import app.fragments.NavigateToAddSocialNetworkRecordAction
import app.fragments.NavigateToAddUrlRecordAction
import app.fragments.NavigateToAddWifiRecordDirections
import app.fragments.SocialAction
import app.fragments.TextAction
import app.fragments.UrlAction
import app.fragments.WifiAction
import app.nfc.write.RecordType
import app.resources.IdRes
import app.resources.NavGraphResIds
import co.solvaza.library.views.base.CommonBaseActivity
import com.solrilin.nfctools.databinding.ActivityAddRecordBinding
import org.koin.android.ext.android.inject

class AddRecordActivity :
    CommonBaseActivity<ActivityAddRecordBinding>(ActivityAddRecordBinding::class.java) {

    /**
     * Activity-scoped, so every fragment that asks for an ActionDispatcher through
     * activityViewModels() gets this instance, and whatever they post on actions or navigator
     * reaches onScreenAction.
     */
    private val viewModel: ActionDispatcher by viewModels()
    private val premiumState: BillingManager by inject()
    /**
     * Gives the base activity the same injected BillingManager whose isConnected flag showAdThen
     * checks.
     */
    override fun getBillingClientManager(): BillingManager {
        return premiumState
    }
    private val adManager: AdManager by inject()
    /**
     * Null when the intent carries no AddRecordData; setupView fills it and reads it only there.
     */
    private var recordData: AddRecordData? = null

    /**
     * Runs action exactly once on each branch shown here: as the interstitial's callback, at once
     * when showInterstitialAd returns false, or at once when isConnected is true and no ad is
     * requested. position goes into the ad parameters under "position", e.g. "save_record" from
     * onScreenAction.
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
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        // With no AddRecordData in the intent the graph starts at the record type grid.
        recordData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 on, the typed overload returns the extra only when it is an
            // AddRecordData.
            intent.getSerializableExtra("data", AddRecordData::class.java)
        } else {
            // On older APIs the safe cast turns a missing extra or one of another type into null.
            intent.getSerializableExtra("data") as? AddRecordData
        }
        // A plain let, not ?.let, so the graph is set up even when recordData is null, and the
        // null branch below then picks the record type grid.
        recordData.let { data ->
            val navHostFragment =
                supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_add_record) as NavHostFragment
            val navInflater = navHostFragment.navController.navInflater
            // The graph is inflated by hand so its start destination can be changed before
            // setGraph installs it.
            val graph = navInflater.inflate(NavGraphResIds.add_record_nav_graph)

            graph.setStartDestination(
                when (data?.recordAction) {
                    null -> IdRes.add_record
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
                controller.setGraph(graph, Bundle().apply {
                    // Example: AddRecordData(42, RecordType.Url) gives the URL editor data = 42,
                    // and no extra gives -1. AddSocialNetworkRecordFragment reads this key with
                    // the same -1 default.
                    putLong("data", recordData?.recordId ?: -1L)
                })
            }
        }
        // Both streams feed the same handler, so an action object does the same thing whichever
        // stream it arrives on.
        viewModel.actions.observe(this) { onScreenAction(it) }
        viewModel.navigator.observe(this) { onScreenAction(it) }
    }

    /**
     * The grid's choice opens its editor; the editors' back, discard and saved actions leave the
     * editor, back to the grid or, for an editor opened directly, out of this screen.
     */
    private fun onScreenAction(action: Any?) {
        // Looked up on each call instead of cached, so the controller is the one that setGraph
        // configured.
        val navController =
            (supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_add_record) as NavHostFragment).navController
        // Values of any other type, and null, fall through and do nothing.
        when (action) {
            is TextAction -> navController.navigate(IdRes.action_navigate_to_add_text_record)
            is ContactAction -> navController.navigate(NavigateToAddContactRecordAction())
            is UrlAction -> navController.navigate(NavigateToAddUrlRecordAction())
            is SocialAction -> navController.navigate(NavigateToAddSocialNetworkRecordAction())
            is WifiAction -> navController.navigate(NavigateToAddWifiRecordDirections())
            is MailAction -> navController.navigate(NavigateToAddEmailRecordAction())
            is LocationAction -> navController.navigate(NavigateToAddLocationRecordAction())
            is AuthenSelectAction, is EncryptionSelectAction -> {
                // popBackStack returns false when the current editor is the graph's start
                // destination, as it is when AddRecordData chose it, so the activity finishes
                // instead.
                if (!navController.popBackStack()) finish()
            }
            is FirebaseStatus -> showAdThen("save_record") {
                // Set inside the ad callback, so the caller sees RESULT_OK only after the
                // interstitial closes or is skipped.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
    }
}
