/*
 * Two options, DROP_FRAGMENT and NORMALIZE, which UriHelper combines through EnumSet.
 */
package uri;

public enum UriFlag {
    DROP_FRAGMENT,
    NORMALIZE;
}
