/*
 * Holds a mutable, nullable Fragment reference that callers can read or replace.
 */
package app.base

import androidx.fragment.app.Fragment

class FragmentHolder(var fragment: Fragment?, creator: () -> Any?)
