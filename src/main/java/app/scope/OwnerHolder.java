/*
 * Holds one LifecycleOwner reference, fixed at construction.
 */
package app.scope;

import androidx.lifecycle.LifecycleOwner;

public final class OwnerHolder {
    public final LifecycleOwner owner;

    public OwnerHolder(final LifecycleOwner owner) {
        this.owner = owner;
    }
}
