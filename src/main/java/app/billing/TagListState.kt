package app.billing

// What a purchase/status notification asks for when tapped
enum class TagListState { PURCHASE, PRODUCT, VERIFY, VERIFY_FAIL, CONNECT, TRIAL }
