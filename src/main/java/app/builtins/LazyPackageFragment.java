/*
 * A package fragment for a given module and qualified name. Its member scope is always the shared
 * empty scope, so lookups in it find nothing.
 */
package app.builtins;

import descriptors.ModuleContext;

import fragments.PackageFragmentBase;

import names.QualifiedName;

import scopes.EmptyMemberScope;
import scopes.MemberScope;

public final class LazyPackageFragment extends PackageFragmentBase {
    @Override public MemberScope getMemberScope() {
        return EmptyMemberScope.INSTANCE;
    }

    public LazyPackageFragment(ModuleContext module, QualifiedName fqName) {
        super(module, fqName);
    }
}
