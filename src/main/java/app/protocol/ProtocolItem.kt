/*
 * Describes one selectable URL prefix with its icon and an optional link that defaults to empty.
 * The protocols list starts with the "Custom URL" entry, followed by scheme prefixes, and every
 * entry uses the same link icon.
 */
package app.protocol

import app.resources.DrawableRes

data class ProtocolItem(
    val protocol: String,
    @androidx.annotation.DrawableRes val icon: Int,
    val link: String = ""
) {
    companion object ProtocolItemCompanion {
        /**
         * The list is mutable and shared through the companion, so any change made to it is seen
         * by every reader.
         */
        val protocols = arrayListOf(
            ProtocolItem(ProtocolSheetCompanion.DEFAULT_VALUE, DrawableRes.ic_symbol_link),
            ProtocolItem("http://", DrawableRes.ic_symbol_link),
            ProtocolItem("https://", DrawableRes.ic_symbol_link),
            ProtocolItem("ftp://", DrawableRes.ic_symbol_link),
            ProtocolItem("stp://", DrawableRes.ic_symbol_link),
            ProtocolItem("file://", DrawableRes.ic_symbol_link),
            ProtocolItem("rtsp://", DrawableRes.ic_symbol_link),
            ProtocolItem("telnet://", DrawableRes.ic_symbol_link),
            ProtocolItem("smb://", DrawableRes.ic_symbol_link),
            ProtocolItem("nfs://", DrawableRes.ic_symbol_link),
            ProtocolItem("dav://", DrawableRes.ic_symbol_link),
        )
    }
}
