package app.ads3

// Tracking parameters of a banner request, e.g. its "position"
data class BannerAdRequest(val params: Map<String, String> = emptyMap()) : BannerListener
