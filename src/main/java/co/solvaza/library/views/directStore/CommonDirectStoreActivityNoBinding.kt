/*
 * Runs the same direct store flow as CommonDirectStoreActivity for layouts without view binding.
 * onCreate, onDestroy and onStart are final, so subclasses cannot change their order. It enqueues
 * no reload work and fixes the store type to the direct store. It takes the title and subtitle
 * from BaseApplication.instance and needs a non-null billing manager from getStoreViewModel.
 */
package co.solvaza.library.views.directStore

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.StoreConfigItem
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseActivityNoBinding
import java.util.ArrayList
import java.util.HashMap
import app.analytics.DsCloseEvent
import app.analytics.DsImpEvent
import app.analytics.IapStatusEvent
import app.base.BaseSkuAdapter
import app.ads3.BillingManager
import app.billing.PreferenceStore
import co.solvaza.library.objects.SkuInfo
import okhttp3.internal.toImmutableMap
import org.koin.android.ext.android.inject
import app.coroutines.Analytics
import app.startup.AppUtils

abstract class CommonDirectStoreActivityNoBinding :
    CommonBaseActivityNoBinding() {

    private val storeRepository: PreferenceStore by inject()
    var atLaunch: Boolean? = null
    var autoShow: Boolean = false
    var dsCondition: String? = null
    var presenter: DirectStorePresenter? = null
    var extraInfo: Map<String, String> = emptyMap()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (atLaunch == true) {
            Analytics.log(
                IapStatusEvent(storeRepository.isPurchased())
            )
        }

        atLaunch = intent.getBooleanExtra(
            "KEY_AT_LAUNCH", false
        )
        autoShow = intent.getBooleanExtra(
            "KEY_IS_AUTO_SHOW", false
        )
        dsCondition = intent.getStringExtra(
            "KEY_DS_CONDITION"
        )

        // toImmutableMap copies the extra into an unmodifiable map. An absent or non-HashMap extra
        // gives an empty map.
        extraInfo =
            (intent?.extras?.get("KEY_EXTRA_INFO") as? HashMap<String, String>)
                ?.toImmutableMap()
                ?: emptyMap()


        // Impression and close events both use the condition from the intent, so each impression
        // has a matching close.
        dsCondition?.let {
            DsImpEvent(
                dsCondition = it,
                extraInfo = extraInfo
            ).apply {
                AppUtils.log2("$this")
                Analytics.log(this)
            }
        }

        // With no store config, onCreate stops here and presenter stays null. onDestroy still logs
        // the close event if a condition was passed.
        val storeConfig = getStoreConfig() ?: return
        val storeViewModel = getStoreViewModel()

        setUpViews()

        val storeType = StoreConfigItem.TYPE_DIRECT_STORE

        DirectStorePresenter(
            context = this,
            storeConfig = storeConfig,
            storeViewModel = storeViewModel,
            isShowLoading = false,
            storeType = storeType,
            recyclerView = getRecyclerView()?.apply {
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
                BaseApplication.instance.getStoreTitle(),
                BaseApplication.instance.getStoreSubTitle()
            )
        }
    }

    final override fun onDestroy() {
        dsCondition?.let {
            DsCloseEvent(
                dsCondition = it,
                extraInfo = extraInfo
            ).apply {
                AppUtils.log2("$this")
                Analytics.log(this)
            }
        }
        // Logged only when a presenter exists and it recorded a selection.
        presenter?.skuSelectedEvent?.let {
            Analytics.log(it)
        }
        super.onDestroy()
    }

    /**
     * Only calls super; being final, it keeps subclasses from overriding onStart.
     */
    final override fun onStart() {
        super.onStart()
    }

    abstract fun getStoreViewModel(): BillingManager

    abstract fun getStoreConfig(): BaseSkuAdapter?

    abstract fun setUpViews()

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun showProducts(skuDetailsList: List<SkuInfo>)

    /**
     * Here product ids arrive as strings, not SkuInfo objects.
     */
    abstract fun showProductGroups(
        subscriptionLifetimeList: ArrayList<SkuInfo>,
        productIds: ArrayList<String>
    )

    companion object
}
