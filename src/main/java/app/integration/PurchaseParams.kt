/*
 * Bundles a purchase amount, its currency and extra parameters into one immutable value.
 */
package app.integration

import android.os.Bundle

import java.math.BigDecimal
import java.util.Currency

public class PurchaseParams(
    purchaseAmount: BigDecimal,
    currency: Currency,
    param: Bundle
) {
    public val purchaseAmount: BigDecimal = purchaseAmount

    public val currency: Currency = currency

    public val params: Bundle = param
}
