/*
 * Holds one purchase outcome: verify status, product and purchase kinds, and a result text that
 * the other constructors fill in.
 */
package app.analytics

// purchaseState and paymentStatus are accepted but not stored
class PurchaseResult(
    var verifyStatus: VerifyStatus,
    var paymentState: ProductType = ProductType.DEFAULT,
    purchaseState: PurchaseType = PurchaseType.DEFAULT,
    val purchaseType: PurchaseKind = PurchaseKind.DEFAULT,
    var result: String = "Error",
) {
    /**
     * Starts from VERIFY_START and an empty result rather than the primary default "Error"; every
     * secondary constructor delegates here first.
     */
    constructor() : this(
        VerifyStatus.VERIFY_START,
        ProductType.DEFAULT,
        PurchaseType.DEFAULT,
        PurchaseKind.DEFAULT,
        "",
    )

    constructor(paymentStatus: ConnectionState) : this()
    constructor(result: String) : this() {
        this.result = result
    }

    constructor(paymentStatus: ConnectionState, result: String) : this() {
        this.result = result
    }

    constructor(isDone: Boolean, result: String, responseCode: Int) : this() {
        this.result = result
    }

    /**
     * Calling this with only a verifyStatus gives the result "Error", not the empty result that
     * the no-arg constructor sets.
     */
    constructor(
        verifyStatus: VerifyStatus,
        result: String = "Error",
    ) : this() {
        this.result = result
        this.verifyStatus = verifyStatus
    }
}
