/*
 * Three tag actions; $ENTRIES lists them in declaration order for Kotlin's entries.
 */
package app.tag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagOperation {
    COPY,
    ERASE,
    SET_PASSWORD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
