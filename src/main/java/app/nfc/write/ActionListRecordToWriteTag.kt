/*
 * Describes one navigation action for the Navigation component: a fixed action id plus one boolean
 * argument, packed into a Bundle under the key writeRecordEnableArg. Equality, hash and string
 * form depend only on that flag, so two instances with the same flag compare equal and hash alike.
 */
package app.nfc.write

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.IdRes

class ActionListRecordToWriteTag(
    val writeRecordEnableArg: Boolean = false
) : NavDirections {

    override val actionId: Int = IdRes.action_list_record_to_write_tag

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("writeRecordEnableArg", this.writeRecordEnableArg)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionListRecordToWriteTag) return false

        if (this.writeRecordEnableArg != other.writeRecordEnableArg) return false

        return true
    }

    override fun hashCode(): Int {
        return if (writeRecordEnableArg) 1 else 0
    }

    override fun toString(): String {
        return "ActionListRecordToWriteTag(writeRecordEnableArg=$writeRecordEnableArg)"
    }
}
