/*
 * Enums and a data class shared by billing, ads, remote config and analytics code. The three Play
 * code enums carry the numeric code Play sends and turn a code back into a constant through a
 * lookup function each delegates to. TrackingInfo's SerializedName keys fix its JSON field names
 * for Gson.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

// Connection, product and purchase loading states of the billing manager
enum class ConnectionState {
    START, LOADING, CONNECTED, CONNECT_FAIL, STOP, STOP_CONNECT,
    LOAD_PRODUCT_SUCCESS, LOAD_PRODUCT_FAIL, LOAD_PURCHASE_FAIL
}

enum class VerifyStatus { VERIFY_START, VERIFY_IGNORE, VERIFY_FAIL, VERIFY_SUCCESS, VERIFY_SKIP_RETRY }

enum class VerifyMethod { VERIFY_BY_TOKEN, VERIFY_BY_API }

// Play "paymentState" of a subscription purchase
enum class ProductType(val code: Int) {
    /**
     * DEFAULT's -1 lies outside the 0 to 3 range the other codes use.
     */
    DEFAULT(-1), PENDING(0), RECEIVED(1), FREE_TRIAL(2), DEFERRED(3);

    companion object {
        fun fromCode(code: Int): ProductType = productTypeFromCode(code)
    }
}

/**
 * Within app.analytics, PaymentState names this enum, not the app.ads3 class of the same name.
 */
typealias PaymentState = ProductType

// Play "purchaseState" of a one-time product purchase
enum class PurchaseType(val code: Int) {
    DEFAULT(-1), PURCHASED(0), CANCELED(1), PENDING(2);

    companion object {
        fun fromCode(code: Int): PurchaseType = purchaseTypeFromCode(code)
    }
}

typealias PurchaseState = PurchaseType

// Play "purchaseType": test, promo or rewarded
enum class PurchaseKind(val code: Int) {
    DEFAULT(-1), TEST(0), PROMO(1), REWARDED(2);

    companion object {
        /**
         * Unlike the two enums above, the lookup goes through PurchaseTypeFinder.
         */
        fun fromCode(code: Int): PurchaseKind = PurchaseTypeFinder.findByCode(code)
    }
}

enum class LoadState { START, LOADING, LOAD_SUCCESS, LOAD_FAIL, LOAD_FAIL_RETRY }

/**
 * Same as LoadState except that LOAD_DEFAULT takes the place of LOAD_FAIL_RETRY; LoadStateHolder
 * holds this one.
 */
enum class FetchState { START, LOADING, LOAD_SUCCESS, LOAD_FAIL, LOAD_DEFAULT }

enum class AdType { OPEN, BANNER, INTER, REWARD, NATIVE }

enum class AdsSupplier { ADMOB }

enum class SkuStatus { Purchased, Subscribed, Cancelled }

// Tracking data saved before a billing flow and restored when it returns
data class TrackingInfo(
    @SerializedName("pageName") val pageName: String?,
    @SerializedName("dsName") val dsName: String?,
    @SerializedName("dsCondition") val dsCondition: String?,
    @SerializedName("extraInfo") val extraInfo: Map<String, String>?
)

// Config and store state reported by DsIapStatusEvent
enum class DsIapMode { NONE }

enum class DsIapResult { SUCCESS, EMPTY, FAIL }
