/*
 * Enum of four constants, with a private entries list built from values().
 */
package app.builtins;

public enum Visibility {
    HIDDEN,
    VISIBLE,
    NOT_CONSIDERED,
    DROP;

    private static final enums.EnumEntryList $ENTRIES = enums.EnumEntries.of(values());
}
