package app.importrecord;

import androidx.fragment.app.Fragment;

/**
 * invoke returns the Fragment given at construction, every time.
 */
public final class FragmentProvider implements functions.VoidCallback {
    public final Fragment fragment;

    public FragmentProvider(Fragment doingAfter) {
        fragment = doingAfter;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
