package app.tag;

import m3.a_2;
import m3.b_2;

public enum TagOperation {
    COPY,
    ERASE,
    SET_PASSWORD;

    /**
     * Entries follow declaration order, so reordering constants changes their ordinals.
     */
    private static final a_2 $ENTRIES = b_2.c(values());
}
