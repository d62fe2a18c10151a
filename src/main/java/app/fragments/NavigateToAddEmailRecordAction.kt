/*
 * Navigation directions for the add-email-record screen, holding one Long record id that is -1L
 * when constructed without arguments. Each read of arguments creates a fresh Bundle.
 */
package app.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrilin.nfctools.R

class NavigateToAddEmailRecordAction(
    val recordId: Long = -1L
) : NavDirections {
    override val actionId: Int = R.id.action_navigate_to_add_email_record

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key "data" must match the argument name the destination reads.
            result.putLong("data", this.recordId)
            return result
        }

    /**
     * Only recordId takes part in equality and in the hash, so actions built for the same id
     * compare equal and hash alike.
     */
    override fun equals(that: Any?): Boolean {
        if (this === that) {
            return true
        }
        if (that !is NavigateToAddEmailRecordAction) {
            return false
        }

        if (this.recordId != that.recordId) return false
        return true
    }

    override fun hashCode(): Int {
        return this.recordId.hashCode()
    }

    override fun toString(): String {
        val result = "ActionNavigateToAddEmailRecord(recordId=" + this.recordId + ")"
        return result
    }
}
