/*
 * Registers the app's dependencies on a Koin Module, each as a single or a factory whose body
 * hands off to a shared DefinitionFactory constant, or to DatabaseDefinition for the database.
 * Those delegates return Any, so every lambda casts the result back to its declared type. The
 * index behind each constant must build that type, or resolution fails with a ClassCastException.
 * Koin runs a definition only when its type is requested, so the order of declarations here need
 * not follow the dependency chain.
 */
package app.di2

import s1.ActionDispatcher
import app.ads3.AdManager
import app.ads3.BillingManager
import app.ads3.FreshchatInitializer
import app.ads3.InAppReviewHelper
import app.billing.AppSettings
import app.billing.PreferenceStore
import app.importrecord.ImportRecordViewModel
import app.resources.ScreenViewModel
import app.savetag.SaveTagViewModel
import app.store.ui.AnalyticsRepository
import app.tag.WriteViewModel
import app.writetag.DetailViewModel
import app.writetag.HomeViewModel
import app.writetag.ListViewModel
import app.writetag.WriteViewModel as RecordWriteViewModel
import com.solrilin.nfctools.data.local.dao.RecordDao
import com.solrilin.nfctools.data.local.dao.TagDao
import com.solrilin.nfctools.data.repository.WriteRepository
import com.solrilin.nfctools.data.MyAppDatabase
import org.koin.core.module.Module

import android.app.AlarmManager
import android.app.NotificationManager

import androidx.work.WorkManager

/**
 * Implements Function1 so the instance can be called on the Module receiver inside Koin's module
 * builder, as KoinModuleHolder does.
 */
class AppModule : Function1<Module, Unit> {
    companion object {
        val instance = AppModule()
    }

    /**
     * Inside each definition lambda, this is the resolving Scope and it is the ParametersHolder;
     * both pass unchanged to the two-argument definition objects.
     */
    override fun invoke(module: Module) {

        // A single is built on its first request and then reused for the life of the Koin
        // container, so every consumer shares one AdManager.
        module.single<AdManager> {
            DefinitionFactory.adManagerDefinition.invoke(this, it) as AdManager
        }


        module.single<BillingManager> {
            DefinitionFactory.billingManagerDefinition.invoke(this, it) as BillingManager
        }
        module.single<FreshchatInitializer> {
            DefinitionFactory.freshchatDefinition.invoke(this, it) as FreshchatInitializer
        }
        module.single<PreferenceStore> {
            DefinitionFactory.preferenceStoreDefinition.invoke(this, it) as PreferenceStore
        }
        module.single<InAppReviewHelper> {
            DefinitionFactory.inAppReviewDefinition.invoke(this, it) as InAppReviewHelper
        }
        // MyAppDatabase
        module.single<MyAppDatabase> {
            // Registered as a single so that the DAOs below, which fetch it through scope.get, all
            // come from one database instance.
            DatabaseDefinition.instance.invoke(this, it) as MyAppDatabase
        }


        module.single<TagDao> {
            DefinitionFactory.tagDaoDefinition.invoke(this, it) as TagDao
        }
        module.single<RecordDao> {
            DefinitionFactory.recordDaoDefinition.invoke(this, it) as RecordDao
        }


        module.single<AppSettings> {
            DefinitionFactory.appSettingsDefinition.invoke(this, it) as AppSettings
        }

        module.single<AnalyticsRepository> {
            DefinitionFactory.analyticsRepositoryDefinition.invoke(this, it) as AnalyticsRepository
        }

        // Needs the TagDao and RecordDao singles, which in turn resolve the database, so the first
        // request for WriteRepository builds that whole chain.
        module.single<WriteRepository> {
            DefinitionFactory.writeRepositoryDefinition.invoke(this, it) as WriteRepository
        }


        // region FACTORY
        module.factory<WorkManager> {
            // A factory runs its body on every request, so each get or inject gets a new object;
            // Koin shares none of the view models below between callers.
            DefinitionFactory.workManagerDefinition.invoke(this, it) as WorkManager
        }
        module.factory<AlarmManager> {
            DefinitionFactory.alarmManagerDefinition.invoke(this, it) as AlarmManager
        }
        module.factory<NotificationManager> {
            DefinitionFactory.notificationManagerDefinition.invoke(this, it) as NotificationManager
        }
        module.factory<WriteViewModel> {
            DefinitionFactory.tagWriteViewModelDefinition.invoke(this, it) as WriteViewModel
        }
        module.factory<SaveTagViewModel> {
            DefinitionFactory.saveTagViewModelDefinition.invoke(this, it) as SaveTagViewModel
        }
        module.factory<HomeViewModel> {
            DefinitionFactory.homeViewModelDefinition.invoke(this, it) as HomeViewModel
        }
        module.factory<ListViewModel> {
            DefinitionFactory.listViewModelDefinition.invoke(this, it) as ListViewModel
        }
        module.factory<DetailViewModel> {
            DefinitionFactory.detailViewModelDefinition.invoke(this, it) as DetailViewModel
        }
        module.factory<ActionDispatcher> {
            DefinitionFactory.actionDispatcherDefinition.invoke(this, it) as ActionDispatcher
        }
        // Alias for app.writetag.WriteViewModel, distinct from the app.tag WriteViewModel
        // registered above; they use definition indexes 12 and 5.
        module.factory<RecordWriteViewModel> {
            DefinitionFactory.recordWriteViewModelDefinition.invoke(this, it) as RecordWriteViewModel
        }
        module.factory<ScreenViewModel> {
            DefinitionFactory.screenViewModelDefinition.invoke(this, it) as ScreenViewModel
        }
        module.factory<ImportRecordViewModel> {
            DefinitionFactory.importRecordViewModelDefinition.invoke(this, it) as ImportRecordViewModel
        }
        // endregion
    }
}
