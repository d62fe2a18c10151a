/*
 * Navigation action to the add-Wi-Fi-record destination that carries one record id, with value
 * equality so two directions holding the same id compare equal.
 */
package app.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrilin.nfctools.R

class NavigateToAddWifiRecordDirections(
    val recordId: Long = -1L
) : NavDirections {
    override val actionId: Int = R.id.action_navigate_to_add_wifi_record

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read of arguments.
            val result = Bundle()
            // The key "data" must match the argument name the destination reads.
            result.putLong("data", this.recordId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToAddWifiRecordDirections) return false

        if (recordId != other.recordId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses only recordId, matching equals.
        return recordId.hashCode()
    }

    override fun toString(): String {
        return "ActionNavigateToAddWifiRecord(recordId=$recordId)"
    }

}
