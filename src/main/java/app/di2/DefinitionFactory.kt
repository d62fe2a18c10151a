/*
 * Builds app dependencies for Koin through one class created once per dependency with a fixed
 * index; invoke switches on that index and pulls collaborators from the resolving Scope.
 * Repositories and view models get their inputs through scope.get, so the matching definitions
 * must be registered in AppModule. System services and WorkManager come from the Android
 * application context. Each branch returns Any, and the registering definition casts it.
 */
package app.di2

import s1.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BillingManager
import app.ads3.FreshchatInitializer
import app.ads3.InAppReviewHelper
import app.billing.AppSettings
import app.billing.PreferenceStore
import app.billing.RemoteConfigs
import app.importrecord.ImportRecordViewModel
import com.solrilin.nfctools.R
import app.resources.ScreenViewModel
import app.savetag.SaveTagViewModel
import app.store.ui.AnalyticsRepository
import app.tag.WriteViewModel
import unnamed.AppConfig
import app.writetag.DetailViewModel
import app.writetag.HomeViewModel
import app.writetag.ListViewModel
import app.writetag.WriteViewModel as RecordWriteViewModel
import com.solrilin.nfctools.data.MyAppDatabase
import com.solrilin.nfctools.data.local.dao.RecordDao
import com.solrilin.nfctools.data.local.dao.TagDao
import com.solrilin.nfctools.data.repository.WriteRepository
import com.solrilin.nfctools.data.repository.WriteRepositoryImpl
import co.solvaza.library.objects.StoreConfigItem
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context

import androidx.work.WorkManager

// One shared definition class; the index selects which dependency it builds.
class DefinitionFactory(private val index: Int) :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * The constants carry no type, so pairing one with the wrong registration shows up only as a
     * cast failure when that type is resolved.
     */
    companion object {
        val analyticsRepositoryDefinition = DefinitionFactory(0)
        val writeRepositoryDefinition = DefinitionFactory(1)
        val workManagerDefinition = DefinitionFactory(2)
        val alarmManagerDefinition = DefinitionFactory(3)
        val notificationManagerDefinition = DefinitionFactory(4)
        val tagWriteViewModelDefinition = DefinitionFactory(5)
        val saveTagViewModelDefinition = DefinitionFactory(6)
        val homeViewModelDefinition = DefinitionFactory(7)
        val listViewModelDefinition = DefinitionFactory(8)
        val detailViewModelDefinition = DefinitionFactory(9)
        val adManagerDefinition = DefinitionFactory(10)
        val actionDispatcherDefinition = DefinitionFactory(11)
        val recordWriteViewModelDefinition = DefinitionFactory(12)
        val screenViewModelDefinition = DefinitionFactory(13)
        val importRecordViewModelDefinition = DefinitionFactory(14)
        val billingManagerDefinition = DefinitionFactory(15)
        val freshchatDefinition = DefinitionFactory(16)
        val preferenceStoreDefinition = DefinitionFactory(17)
        val inAppReviewDefinition = DefinitionFactory(18)
        val tagDaoDefinition = DefinitionFactory(19)
        val recordDaoDefinition = DefinitionFactory(20)
        /**
         * Index 21 has no branch of its own; the else arm serves it, along with any index outside
         * 0 to 20.
         */
        val appSettingsDefinition = DefinitionFactory(21)
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (this.index) {
            // Resolving PreferenceStore here also creates that single if nothing has requested it
            // yet.
            0 -> AnalyticsRepository(scope.get<PreferenceStore>())
            // The first request for WriteRepository resolves TagDao (index 19) and RecordDao
            // (index 20), and each of them resolves the database single.
            1 -> WriteRepositoryImpl(
                scope.get<TagDao>(),
                scope.get<RecordDao>()
            )
            2 -> WorkManager.getInstance(scope.androidApplication())
            // The string literals are the values of Context.ALARM_SERVICE and
            // Context.NOTIFICATION_SERVICE; the casts fail at resolution if the lookup returns any
            // other type.
            3 -> scope.androidContext().getSystemService("alarm") as AlarmManager
            4 -> scope.androidContext().getSystemService("notification") as NotificationManager
            5 -> WriteViewModel(scope.get<WriteRepository>())
            6 -> SaveTagViewModel(scope.get<WriteRepository>())
            7 -> HomeViewModel()
            8 -> ListViewModel()
            9 -> DetailViewModel()
            // Takes the injected Context, a new empty mutable map and AppConfig.isDebug; the other
            // arguments are literals fixed in this branch.
            10 -> AdManager(
                scope.get<Context>(),
                mutableMapOf(),
                AppConfig.isDebug,
                false,
                "",
                "",
                "",
                "",
                nativeUnitId = ""
            )

            11 -> ActionDispatcher()
            12 -> RecordWriteViewModel(scope.get<WriteRepository>())
            13 -> ScreenViewModel()
            14 -> ImportRecordViewModel(scope.get<WriteRepository>())
            15 -> {
                val context = scope.get<Context>()
                // Parses the second component of RemoteConfigs.storeConfigs as text, then merges
                // every config's items and drops repeats, keeping the first occurrence: item lists
                // [a, b] and [b, c] give [a, b, c]. BillingManager is a single, so this list is
                // read only once, when it is first requested.
                val sku = StoreConfigItem.parseList(RemoteConfigs.storeConfigs.second.toString())
                BillingManager(
                    context,
                    sku.flatMap { it.items }.distinct(),
                )
            }

            // Passes the application and three string resources to the initializer.
            16 -> FreshchatInitializer(
                scope.androidApplication(),
                scope.androidContext().getString(R.string.freshchat_app_id),
                scope.androidContext().getString(R.string.freshchat_api_key),
                scope.androidContext().getString(R.string.freshchat_domain)
            )

            17 -> PreferenceStore(scope.get<Context>())
            18 -> InAppReviewHelper(scope.androidApplication())
            // Indexes 19 and 20 take their DAO from the database single and do not build a
            // database of their own.
            19 -> scope.get<MyAppDatabase>().tagDao()

            20 -> scope.get<MyAppDatabase>().recordDao()

            else -> AppSettings()
        }
    }


}
