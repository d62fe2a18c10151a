/*
 * Enum of three constants, with a private entries list built from values().
 */
package app.builtins;

public enum BuiltInsSource {
    FROM_DEPENDENCIES,
    FROM_CLASS_LOADER,
    FALLBACK;

    private static final enums.EnumEntryList $ENTRIES = enums.EnumEntries.of(values());
}
