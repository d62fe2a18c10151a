/*
 * Function0 that returns the fragment's host activity on each call; requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package app.tag;

import androidx.fragment.app.Fragment;

public final class FragmentActivityGetter implements kotlin.jvm.functions.Function0<Object> {

    public FragmentActivityGetter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity();
    }

    public final Fragment fragment;
}
