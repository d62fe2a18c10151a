/*
 * Returns a lambda reading the fragment's arguments, throwing IllegalStateException when they are
 * null.
 */
package app.importrecord

import android.os.Bundle
import androidx.fragment.app.Fragment

fun FragmentArgumentsProducer(fragment: Fragment): () -> Bundle = {
    fragment.arguments ?: error("Fragment $fragment has null arguments")
}
