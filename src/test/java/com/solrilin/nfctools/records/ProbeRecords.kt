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
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStandIn
import com.google.android.gms.ads.AdsStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.nfctools.MainActivity
import com.solrilin.nfctools.R
import com.solrilin.nfctools.ui.write.WriteActivity
import com.solrilin.nfctools.ui.write.addrecord.AddRecordActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ProbeRecords {
    val app get() = RuntimeEnvironment.getApplication()
    @Before fun setUp() {
        AdsStandIn.reset(); BillingStandIn.reset(); FirebaseAnalytics.clearRecords()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("IS_STOP_OB", true).putBoolean("IS_STOP_GUIDE_OLD_USER", true).commit()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }
    @After fun tearDown() { stopKoin() }
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    fun settle() = repeat(20) { Thread.sleep(15); idle() }
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun <T : Activity> follow(from: Activity, type: Class<T>) : T {
        val started = shadowOf(from).nextStartedActivity ?: error("no activity was started")
        println("started: $started")
        val parcel = Parcel.obtain(); started.writeToParcel(parcel, 0); parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }
    fun step(name: String, f: () -> Unit) = try { f(); println("OK $name") } catch (t: Throwable) { println("FAIL $name: $t"); t.printStackTrace(System.out) }

    @Test fun probe() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get(); settle()
        main.findViewById<View>(R.id.linearScanWrite).performClick(); settle()
        val write = follow(main, WriteActivity::class.java)
        println("WRITE: " + texts(write.window.decorView))
        write.findViewById<View>(R.id.imgAddRecord).performClick(); settle()
        val add = follow(write, AddRecordActivity::class.java)
        println("ADD: " + texts(add.window.decorView))
        val rv = add.findViewById<RecyclerView>(R.id.rv)
        println("grid children " + rv.childCount)
        rv.getChildAt(0).performClick(); settle()
        println("TEXT: " + texts(add.window.decorView))
        step("text save") {
            add.findViewById<TextView>(R.id.edtText).setText("Hello probe")
            add.findViewById<View>(R.id.save_btn).performClick(); settle()
        }
        println("finishing " + add.isFinishing)
        val res = shadowOf(add).resultCode
        println("result $res")
        step("reload") {
            val req = shadowOf(write).nextStartedActivityForResult
            println("req $req")
            shadowOf(write).receiveResult(req?.intent ?: Intent(), res, null)
            settle()
        }
        println("WRITE2: " + texts(write.window.decorView))
    }
}
