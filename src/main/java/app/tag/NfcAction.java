/*
 * Names the NFC operations that screens pass to one another, for example as Serializable dialog
 * arguments and as lowercased analytics event names.
 */
package app.tag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NfcAction {
    COPY,
    READ_AT_LAUNCH,
    READ,
    WRITE,
    PASTE,
    ERASE,
    SET_PASSWORD,
    REMOVE_PASSWORD;

    /**
     * Entries follow declaration order, so reordering constants changes their ordinals.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
