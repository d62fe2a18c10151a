/*
 * A BuiltIns subclass with one shared instance, built on a storage manager named FallbackBuiltIns.
 * Its visibility checker lets every class through.
 */
package app.builtins;

import builtinscore.BuiltIns;
import app.resolve.ClassVisibilityChecker;
import app.resolve.ScopeFilter;
import storage.NamedStorageManager;
import storage.StorageManager;

public final class FallbackBuiltInsModule extends BuiltIns {
    public static final BuiltInsCompanion Companion = new BuiltInsCompanion(null);
    public static final FallbackBuiltInsModule INSTANCE;

    static {
        FallbackBuiltInsModule builtIns = new FallbackBuiltInsModule(new NamedStorageManager("FallbackBuiltIns"));
        // initModule(true) runs before INSTANCE is assigned, so code that reads INSTANCE gets the
        // module only after that call has finished.
        builtIns.initModule(true);
        INSTANCE = builtIns;
    }

    public FallbackBuiltInsModule(StorageManager storage) {
        super(storage);
    }

    @Override
    public ClassVisibilityChecker getVisibilityChecker() {
        return ScopeFilter.ACCEPT_ALL;
    }
}
