/*
 * Base activity for a direct store screen built on view binding. onCreate schedules a background
 * data reload, reads the launch extras written by putDirectStoreBundle and logs an impression
 * event. It then builds a DirectStorePresenter from the subclass's store config, billing manager,
 * recycler view and titles. onDestroy logs the matching close event and any SKU selection the
 * presenter recorded, and setupView runs four optional hooks in a fixed order.
 */
package co.solvaza.library.views.directStore

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.base.CommonBaseActivity
import co.solvaza.library.worker.ServiceWorker
import java.util.ArrayList
import java.util.HashMap
import app.analytics.DsCloseEvent
import app.analytics.DsImpEvent
import app.analytics.IapStatusEvent
import app.base.BaseSkuAdapter
import app.ads3.BillingManager
import app.billing.PreferenceStore
import co.solvaza.library.objects.SkuInfo
import android.content.Intent
import org.koin.android.ext.android.inject
import app.coroutines.Analytics
import app.startup.AppUtils

abstract class CommonDirectStoreActivity<T : ViewBinding>(clazz: Class<T>) :
    CommonBaseActivity<T>(clazz) {

    private val storeRepository: PreferenceStore by inject()
    var atLaunch: Boolean? = null
    var autoShow: Boolean = false
    var dsCondition: String? = null
    var presenter: DirectStorePresenter? = null
    var extraInfo: Map<String, String> = emptyMap()

    open fun getStoreType() = StoreConfigItem.TYPE_DIRECT_STORE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload data in the background once a network connection is available
        val request = OneTimeWorkRequest.Builder(ServiceWorker::class.java)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()
        // REPLACE under this fixed name keeps a single reload job: opening the store again cancels
        // a pending one and enqueues the new request.
        WorkManager.getInstance(this)
            .beginUniqueWork("RELOAD_DATA_SERVICE", ExistingWorkPolicy.REPLACE, request)
            .enqueue()

        if (atLaunch == true) {
            Analytics.log(
                IapStatusEvent(storeRepository.isPurchased())
            )
        }

        // Missing extras give false for both flags and null for the condition.
        atLaunch = intent.getBooleanExtra(
            "KEY_AT_LAUNCH", false
        )
        autoShow = intent.getBooleanExtra(
            "KEY_IS_AUTO_SHOW", false
        )
        dsCondition = intent.getStringExtra(
            "KEY_DS_CONDITION"
        )

        // The cast yields null when the extra is absent or not a HashMap, which gives an empty
        // map. toMap copies the extra into a new map.
        extraInfo =
            (intent?.extras?.get("KEY_EXTRA_INFO") as? HashMap<String, String>)
                ?.toMap()
                ?: emptyMap()

        // The impression is logged only when a condition was passed. onDestroy logs the close
        // event under the same condition, so the two events pair up.
        dsCondition?.let {
            DsImpEvent(
                dsCondition = it,
                extraInfo = extraInfo
            ).apply {
                AppUtils.log2("$this")
                Analytics.log(this)
            }
        }

        // Without a store config, onCreate stops here: setUpViews is not called and presenter
        // stays null, but onDestroy still logs the close event.
        val storeConfig = getStoreConfig() ?: return
        val storeViewModel = getStoreViewModel()

        setUpViews()

        val storeType = getStoreType()

        DirectStorePresenter(
            context = this,
            storeConfig = storeConfig,
            storeViewModel = storeViewModel,
            isShowLoading = false,
            storeType = storeType,
            recyclerView = getRecyclerView()?.apply {
                // Nested scrolling is off so the list scrolls with its parent rather than on its
                // own.
                isNestedScrollingEnabled = false
            },
            storeName = this.javaClass.simpleName,
            purchaseSource = this.javaClass.simpleName,
            isAutoShow = autoShow,
            dsCondition = dsCondition ?: "",
            extraInfo = extraInfo
        ).also {
            presenter = it
            it.setStoreTitle(
                getStoreTitle(), getStoreSubtitle()
            )
        }
    }

    override fun onDestroy() {
        dsCondition?.let {
            DsCloseEvent(
                dsCondition = it,
                extraInfo = extraInfo
            ).apply {
                AppUtils.log2("$this")
                Analytics.log(this)
            }
        }
        // Logged only if a presenter was built and it recorded a selection.
        presenter?.skuSelectedEvent?.let {
            Analytics.log(it)
        }
        super.onDestroy()
    }

    abstract fun getStoreConfig(): BaseSkuAdapter?

    abstract fun getStoreTitle(): String
    abstract fun getStoreSubtitle(): String

    open fun setUpViews() {}

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun showProducts(skuDetailsList: List<SkuInfo>)

    abstract fun showProductGroups(
        subscriptionLifetimeList: ArrayList<SkuInfo>,
        productIds: ArrayList<SkuInfo>
    )

    // The billing manager the store shows, with the store's SKUs set on it
    open fun getStoreViewModel(): BillingManager? = getBillingClientManager()

    open fun hasPresenter(): Boolean = false

    open fun loadKeyConstants() {}

    open fun setUpListeners() {}

    open fun setupViews() {}

    open fun onScreenOpened() {}

    /**
     * setupViews here is a separate hook from the setUpViews that onCreate calls.
     */
    override fun setupView() {
        loadKeyConstants()
        setUpListeners()
        setupViews()
        onScreenOpened()
    }

    companion object {
        // Writes the launch extras read back in onCreate
        fun putDirectStoreBundle(
            intent: Intent,
            isPreloadFromAtLaunch: Boolean,
            isShowDsD1: Boolean,
            entryPoint: String,
            extraInfo: HashMap<String, String> = HashMap()
        ) {
            // The HashMap goes in as a Serializable extra, and onCreate casts it back. entryPoint
            // becomes the store's condition and isShowDsD1 its auto-show flag.
            intent.putExtra("KEY_AT_LAUNCH", isPreloadFromAtLaunch)
            intent.putExtra("KEY_IS_AUTO_SHOW", isShowDsD1)
            intent.putExtra("KEY_DS_CONDITION", entryPoint)
            intent.putExtra("KEY_EXTRA_INFO", extraInfo)
        }
    }
}
