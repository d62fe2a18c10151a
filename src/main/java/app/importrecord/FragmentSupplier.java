/*
 * Function0 that returns the same Fragment reference, the one passed to the constructor, on every
 * invoke.
 */
package app.importrecord;

import androidx.fragment.app.Fragment;

public final class FragmentSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
