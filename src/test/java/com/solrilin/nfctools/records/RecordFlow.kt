/*
 * Shared steps for the record tests: resetting app state for a returning user, going from Home to
 * the Write screen, following started activities, handing results back, and reading or seeding
 * stored records. Every UI step pairs an action with idle or settle, so callers get a screen whose
 * main-thread and background work has finished. Database and repository access go through Koin's
 * GlobalContext, so these helpers work only while the app's Koin is started, that is, between an
 * activity's start and the test's stopKoin.
 */
package com.solrilin.nfctools.records

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.startup.AppUtils
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdsStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.data.local.dao.RecordDao
import com.solrilin.nfctools.data.local.entities.RecordDBO
import com.solrilin.nfctools.data.repository.WriteRepository
import com.solrilin.nfctools.ui.write.Record
import com.solrilin.nfctools.ui.write.WriteActivity
import com.solrilin.nfctools.ui.write.addrecord.AddRecordActivity
import app.nfc.write.RecordType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Date

/** The app's start, the taps and the database look-ups the record tests share. */
internal object RecordFlow {
    val app get() = RuntimeEnvironment.getApplication()

    /** Stand-ins reset, a returning user (onboarding flags as the app leaves them), NFC on. */
    fun returningUser() {
        AdsStandIn.reset()
        BillingStandIn.reset()
        FirebaseAnalytics.clearRecords()
        // commit writes the flags synchronously, so they are in place before any activity starts.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("IS_STOP_OB", true)
            .putBoolean("IS_STOP_GUIDE_OLD_USER", true)
            .commit()
        // NFC is reported as present and switched on, so screens that check the adapter find it
        // usable.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    /**
     * Runs the main-looper tasks that are due now; work on other threads is not waited for.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets Room's IO work finish and its results come back to the main thread. */
    fun settle() = repeat(8) { Thread.sleep(10); idle() }

    /** Home → Write: the record list. */
    fun openWrite(): ActivityController<WriteActivity> {
        // setup brings MainActivity to resumed, and settle lets its first loads land before the
        // Write tile is clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }.get()
        main.findViewById<View>(R.id.linearScanWrite).performClick()
        settle()
        return follow(main, WriteActivity::class.java)
    }

    /** The activity the app started last, through a Parcel as Android hands its extras on. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        // peek does not consume the started intent; fails when the activity started nothing.
        val started = shadowOf(from).peekNextStartedActivity() ?: error("no activity was started")
        // Fails and names the component when a different screen was started than expected.
        check(started.component?.className == type.name) { "started ${started.component}" }
        // Writing the intent to a Parcel and reading it back gives the new activity copies of the
        // extras, as a real start does; an extra that cannot be parcelled fails here.
        val parcel = Parcel.obtain()
        started.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        return Robolectric.buildActivity(type, intent).setup().also { settle() }
    }

    /** Closes the add / edit screen: its result goes back to the record list, as Android hands it. */
    fun returnTo(write: WriteActivity, add: Activity) {
        // Takes the request the list started for a result and delivers the add screen's result
        // code to it, as Android does when that screen finishes; settle lets the list reload.
        val request = shadowOf(write).nextStartedActivityForResult ?: error("nothing was started for a result")
        shadowOf(write).receiveResult(request.intent, shadowOf(add).resultCode, null)
        settle()
    }

    /** The add-record screen as the list starts it: the grid, or a stored record's editor. */
    fun openAdd(write: WriteActivity, id: Int = R.id.imgAddRecord): AddRecordActivity {
        // id defaults to the add button; another view id opens whatever screen that view starts,
        // such as a stored record's editor.
        write.findViewById<View>(id).performClick()
        settle()
        return follow(write, AddRecordActivity::class.java).get()
    }

    fun typeInto(activity: Activity, id: Int, text: String) {
        // Setting text fires the field's watchers; idle lets their main-thread reactions run.
        activity.findViewById<TextView>(id).text = text
        idle()
    }

    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Looked up on each use, so it follows the current Koin graph.
     */
    val dao: RecordDao get() = GlobalContext.get().get()

    /** The stored rows, read as the app reads them (newest first). */
    fun stored(): List<Record> = runBlocking(Dispatchers.IO) {
        // The cast assumes getListRecord answers Success; any other result fails with a
        // ClassCastException.
        val repo: WriteRepository = GlobalContext.get().get()
        (repo.getListRecord().first() as com.solrilin.nfctools.data.NetworkResult.Success).data
    }

    /** Stores a record the way the repository does, at a given time. */
    fun seed(record: Record, type: RecordType, date: Long) = runBlocking(Dispatchers.IO) {
        // The record is stored as JSON from AppUtils.toJson2 with the given type and time, so a
        // test chooses each row's place in the newest-first list.
        dao.insertRecord(RecordDBO(type = type, contentStr = AppUtils.toJson2(record), date = Date(date)))
    }

    /** The title and content shown by each row of a record list. */
    fun rows(recycler: RecyclerView): List<List<String>> =
        (0 until recycler.childCount).map { texts(recycler.getChildAt(it)) }

    /**
     * Collects fragments depth first, each one before its children, so dialogs nested inside other
     * fragments are found too.
     */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * The first fragment of type T that is added and, for a dialog, actually showing; a dismissed
     * dialog that is still attached counts as absent.
     */
    inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        all(supportFragmentManager).filterIsInstance<T>()
            .firstOrNull { it.isAdded && (it !is DialogFragment || it.dialog?.isShowing == true) }

    /**
     * Gathers non-blank texts depth first in layout order, skipping whole subtrees under a view
     * that is not visible; a row titled Url showing example.com gives [Url, example.com].
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first TextView, depth first, whose text matches exactly and which is itself visible;
     * unlike texts, hidden ViewGroups are still searched.
     */
    fun findText(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
