/*
 * Runs a one-second countdown and shows the time left on one of three screens, chosen by key. Key
 * 0 splits minutes and seconds across four single-digit views on the discount screen. Key 1 writes
 * an "MM : SS" label on the lucky screen, and any other key writes the same label into the NFC
 * tools fragment. Every tick and finish casts target to the type that matches key, so the two must
 * be passed as a matching pair. On finish each screen shows zeros; the lucky screen also closes,
 * and the fragment hides its gift panel.
 */
package app.listeners

import android.os.CountDownTimer
import android.view.View
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreDiscountActivity
import com.solrilin.nfctools.ui.directstore.discount.DirectStoreLuckyActivity
import com.solrilin.nfctools.ui.nfc.NfcToolsFragment

/**
 * time is the total length in milliseconds, and onTick fires about every 1000 ms until it runs
 * out.
 */
class ActivityCountdownTimer(val key: Int, time: Long, val target: Any) :
    CountDownTimer(time, 1000) {

    override fun onFinish() {
        when (key) {
            0 -> {
                (target as DirectStoreDiscountActivity).binding.apply {
                    txtTimer1.text = "0"
                    txtTimer2.text = "0"
                    txtTimer3.text = "0"
                    txtTimer4.text = "0"
                }
            }

            1 -> {
                (target as DirectStoreLuckyActivity).apply {
                    binding.txtTime.text = "00 : 00"
                    finish()
                }
            }

            else -> {
                (target as NfcToolsFragment).binding?.apply {
                    txtTimer.text = "00 : 00"
                    // The fragment's binding is nullable, so if its view is gone, finishing
                    // changes nothing.
                    linearGiftLucky.visibility = View.GONE
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (key) {
            0 -> {
                // Example: 125000 ms left is 125 s, so 2 minutes and 5 seconds, formatted "0205"
                // and spread as the digits 0, 2, 0, 5 over the four views.
                val result = String.format(
                    "%02d%02d",
                    millisUntilFinished.div(1000) / 60,
                    millisUntilFinished.div(1000) % 60
                )
                (target as DirectStoreDiscountActivity).binding.apply {
                    txtTimer1.text = result[0].toString()
                    txtTimer2.text = result[1].toString()
                    txtTimer3.text = result[2].toString()
                    txtTimer4.text = result[3].toString()
                }
            }

            1 -> {
                val result = String.format(
                    "%02d : %02d",
                    millisUntilFinished.div(1000) / 60,
                    millisUntilFinished.div(1000) % 60
                )
                (target as DirectStoreLuckyActivity).binding.txtTime.text = result
            }

            else -> {
                val result = String.format(
                    "%02d : %02d",
                    millisUntilFinished.div(1000) / 60,
                    millisUntilFinished.div(1000) % 60
                )
                (target as NfcToolsFragment).binding?.txtTimer?.text = result
            }
        }
    }
}
