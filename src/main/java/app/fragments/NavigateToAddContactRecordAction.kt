/*
 * Navigation directions for the add-contact-record screen, carrying a single Long record id that
 * defaults to -1L when none is given. The arguments getter builds a new Bundle on each read.
 */
package app.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrilin.nfctools.R

class NavigateToAddContactRecordAction(
    val recordId: Long = -1L
) : NavDirections {
    override val actionId: Int = R.id.action_navigate_to_add_contact_record

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key "data" must match the argument name the destination reads.
            result.putLong("data", this.recordId)
            return result
        }

    /**
     * Equality and the hash use only recordId, so two actions for the same id can be used
     * interchangeably, for example as map keys.
     */
    override fun equals(that: Any?): Boolean {
        if (this === that) {
            return true
        }
        if (that !is NavigateToAddContactRecordAction) {
            return false
        }

        if (this.recordId != that.recordId) return false
        return true
    }

    override fun hashCode(): Int {
        return this.recordId.hashCode()
    }

    override fun toString(): String {
        val result = "ActionNavigateToAddContactRecord(recordId=" + this.recordId + ")"
        return result
    }
}
