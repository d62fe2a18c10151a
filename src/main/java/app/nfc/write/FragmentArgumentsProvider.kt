/*
 * Supplies a fragment's argument bundle, failing with IllegalStateException when no arguments were
 * set.
 */
package app.nfc.write

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
