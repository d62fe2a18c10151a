/*
 * Carries the tag id for the import-record list screen and rebuilds it from a navigation Bundle,
 * failing fast when the required value is absent.
 */
package app.importrecord

import android.os.Bundle
import androidx.navigation.NavArgs

data class ListImportRecordFragmentArgs(
  val tagIdArg: Long,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ListImportRecordFragmentArgs {
      // The class loader is set before any read so bundled values unparcel with this class's
      // loader.
      bundle.classLoader = ListImportRecordFragmentArgs::class.java.classLoader
      val tagIdArg : Long
      // getLong returns 0 for a missing key, so containsKey is the only way to tell "absent" from
      // a real id of 0.
      if (bundle.containsKey("tagIdArg")) {
        tagIdArg = bundle.getLong("tagIdArg")
      } else {
        throw IllegalArgumentException("Required argument \"tagIdArg\" is missing and does not have an android:defaultValue")
      }
      return ListImportRecordFragmentArgs(tagIdArg)
    }

  }
}
