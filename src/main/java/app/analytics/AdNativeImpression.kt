package app.analytics

import app.ads3.BaseEvent

/**
 * extraInfo is added last, so its own page_name key overrides pageName.
 */
data class AdNativeImpression(val pageName: String, val extraInfo: Map<String, String>) :
    BaseEvent(
        event = "ad_native_impr", params = mapOf("page_name" to pageName) + extraInfo
    )
