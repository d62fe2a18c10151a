package com.solrilin.nfctools.importrecord

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nfc.toNdefRecord
import app.nfc.write.AddressRecord
import app.nfc.write.ContactRecord2
import app.nfc.write.EmailRecord2
import app.nfc.write.SocialRecord2
import app.nfc.write.TextRecord2
import app.nfc.write.UrlRecord
import app.nfc.write.WifiRecord2
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdsStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.data.MyAppDatabase
import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.data.repository.WriteRepositoryImpl
import com.solrilin.nfctools.ui.importrecord.ImportDialogFragment
import com.solrilin.nfctools.ui.importrecord.ImportRecordActivity
import com.solrilin.nfctools.ui.read.ReadTagItem
import com.solrilin.nfctools.ui.write.WriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImportRecordTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AdsStandIn.reset()
        BillingStandIn.reset()
        FirebaseAnalytics.clearRecords()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("IS_STOP_OB", true).putBoolean("IS_STOP_GUIDE_OLD_USER", true).commit()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun settle() = repeat(20) { Thread.sleep(15); idle() }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    private fun find(v: View, t: String): View? = when {
        v is TextView && v.text.toString() == t -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), t) }
        else -> null
    }

    private val repo get() = GlobalContext.get().get<MyAppDatabase>().let { WriteRepositoryImpl(it.tagDao(), it.recordDao()) }

    private fun saveTag(name: String, message: NdefMessage) {
        val item = ReadTagItem(message, true, false, "40/492 Bytes", "ISO 14443-3A", "04:01", "NFC Forum Type 2", "0x4400", "0x00")
        runBlocking(Dispatchers.IO) { repo.insertTag(name, item).first() }
    }

    @Test
    fun explore() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_other
        settle()
        main.findViewById<View>(R.id.linearImportRecords).performClick()
        idle()
        println("STARTED: " + shadowOf(main).nextStartedActivity)

        val originals = listOf(
            TextRecord2("Meeting room 4", 0), UrlRecord("https://", "example.com/menu", 0),
            WifiRecord2("HomeNet", "secret123", 0, "WPA2-Personal", "AES"),
            EmailRecord2("desk@example.com", "Hello", "Call me", 0),
            AddressRecord("Main Street 1", 0),
            SocialRecord2("Instagram", "ada", 0), SocialRecord2("LINE", "ada", 0),
            ContactRecord2("Ada", "ada@example.com", "https://ada.example", "+441234", "Engines", "Main Street 1", 0)
        )
        val ndefs = originals.map { it.toNdefRecord() }
        saveTag("Desk", NdefMessage(ndefs.toTypedArray()))
        val imp = Robolectric.buildActivity(ImportRecordActivity::class.java, Intent(main, ImportRecordActivity::class.java)).setup().get()
        settle()
        println("IMPORT: " + texts(imp.window.decorView))
        imp.findViewById<RecyclerView>(R.id.recyclerList).getChildAt(0).performClick()
        settle()
        println("RECORDS: " + texts(imp.window.decorView))
        imp.findViewById<View>(R.id.linearSelectAll).performClick()
        settle()
        println("SEL: " + texts(imp.window.decorView))
        imp.findViewById<View>(R.id.txtImport).performClick()
        settle()
        val recFrag = imp.supportFragmentManager.fragments.single().childFragmentManager.fragments.last()
        val dialog = recFrag.childFragmentManager.fragments.filterIsInstance<ImportDialogFragment>().single()
        println("DIALOG: " + texts(dialog.requireView()) + " showing=" + dialog.dialog?.isShowing)
        dialog.requireView().findViewById<View>(R.id.txtOk).performClick()
        settle()
        println("AFTER: " + texts(imp.window.decorView))
        val got = (runBlocking(Dispatchers.IO) { repo.getListRecord().first() } as NetworkResult.Success).data
        got.reversed().forEach { r -> val n = r.toNdefRecord(); println("REC " + r.javaClass.simpleName + " " + String(n.payload) + " same=" + ndefs.any { it == n }) }
        println("EVENTS: " + FirebaseAnalytics.getLoggedEvents().map { it.name })
        shadowOf(imp).clearNextStartedActivities()
        find(imp.window.decorView, "View")!!.performClick()
        val started = shadowOf(imp).nextStartedActivity
        println("STARTED2: " + started)
        val w = Robolectric.buildActivity(WriteActivity::class.java, started).setup().get()
        settle()
        println("WRITE: " + texts(w.window.decorView))
    }
}
