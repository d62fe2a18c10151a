/*
 * Base adapter for rows that show SkuInfo entries: bindItem casts each item to SkuInfo, works out
 * display values and passes them to the subclass's bindSkuDetails.
 */
package app.base

import co.solvaza.library.objects.SkuInfo

abstract class BaseSkuAdapter(
    items: MutableList<Any> = mutableListOf(),
    clickable: Boolean = false
) : BaseListAdapter(items) {
    abstract fun bindSkuDetails(
        holder: BaseViewHolder,
        skuInfo: SkuInfo,
        formattedPrice: String,
        subscriptionPeriod: String,
        displayName: String,
        moreDescription: String,
        trialPeriod: String?,
        isPurchased: Boolean,
        isSubscription: Boolean
    )

    override fun bindItem(holder: BaseViewHolder, position: Int, item: Any) {
        val skuInfo = (item as SkuInfo)
        val formattedPrice = skuInfo.formattedPrice
        val subscriptionPeriod = skuInfo.subscriptionPeriod
        val productTitle = skuInfo.displayName
        val description = skuInfo.moreDescription.orEmpty()
        // The trial period is passed only when the SKU is a trial and its period string is
        // non-empty; otherwise it is null.
        val trialPeriod =
            if (skuInfo.isTrial && skuInfo.trialPeriod.isNotEmpty()) skuInfo.trialPeriod else null
        // A SKU counts as purchased if it has any recorded purchase or its localPremium flag is
        // set.
        val isPurchased = (!skuInfo.sku.purchases.isNullOrEmpty() || skuInfo.sku.localPremium)
        // Anything not consumable is reported as a subscription.
        val isSubscription = !skuInfo.isConsumable

        bindSkuDetails(
            holder = holder,
            skuInfo = skuInfo,
            formattedPrice = formattedPrice,
            subscriptionPeriod = subscriptionPeriod,
            displayName = productTitle,
            moreDescription = description,
            trialPeriod = trialPeriod,
            isPurchased = isPurchased,
            isSubscription = isSubscription
        )
    }
}
