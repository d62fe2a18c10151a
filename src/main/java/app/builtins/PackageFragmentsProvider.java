/*
 * Neighbor provider for graph traversal over modules. Given a ModuleDescriptor, it returns the
 * fragments from that module's fragment provider.
 */
package app.builtins;

import descriptors.ModuleDescriptor;
import graph.NeighborProvider;
import reflection.Property;

public final class PackageFragmentsProvider implements NeighborProvider {
    public static final PackageFragmentsProvider INSTANCE = new PackageFragmentsProvider();

    @Override public Iterable getNeighbors(Object moduleDescriptor) {
        // The argument must be a ModuleDescriptor, or this cast throws ClassCastException.
        ModuleDescriptor descriptor = (ModuleDescriptor) moduleDescriptor;
        // reads the delegated properties of the settings class
        Property[] properties = BuiltInsSettings.delegatedProperties;
        return (Iterable) descriptor.getFragmentProvider().getFragments();
    }
}
