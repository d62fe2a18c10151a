/*
 * Pairs impression and click tracking extras as string maps, both empty by default.
 */
package app.ads3

data class NativeExtraTrackingInfo(
    val impressionExtraTrackingInfo: Map<String, String> = emptyMap(),
    val clickExtraTrackingInfo: Map<String, String> = emptyMap()
)
