/*
 * Three constants; ENTRIES wraps values() as Kotlin EnumEntries, keeping declaration order.
 */
package app.resources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavTab {
   HOME,
   OTHER,
   SETTING;
   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
