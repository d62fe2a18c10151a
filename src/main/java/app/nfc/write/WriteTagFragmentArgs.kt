/*
 * Holds the write tag screen's single navigation argument and rebuilds it from a Bundle.
 */
package app.nfc.write

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Built directly, writeRecordEnableArg defaults to false.
 */
data class WriteTagFragmentArgs(
    val writeRecordEnableArg: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WriteTagFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = WriteTagFragmentArgs::class.java.classLoader
            val __writeRecordEnableArg : Boolean
            // A missing key yields false, the same as the constructor default.
            if (bundle.containsKey("writeRecordEnableArg")) {
                __writeRecordEnableArg = bundle.getBoolean("writeRecordEnableArg")
            } else {
                __writeRecordEnableArg = false
            }
            return WriteTagFragmentArgs(__writeRecordEnableArg)
        }
    }
}
