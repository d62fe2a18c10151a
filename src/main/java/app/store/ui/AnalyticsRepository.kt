/*
 * Decides which special store offer applies by combining remote-config switches with the offer
 * countdown kept in PreferenceStore. getOfferType tests the day-one discount before the lucky
 * offer, so the day-one discount wins when both are enabled and running. Every accessor below
 * returns that same decision. isNewDay compares calendar days in the device's default time zone.
 */
package app.store.ui

import app.billing.PreferenceStore
import app.billing.RemoteConfigs
import java.util.Calendar

/**
 * Picks the store offer to show: the day-one discount (enableDsD1, from the first new day on)
 * or the lucky offer (enableDsOffer), while its countdown from PREF_TIME_START is running.
 */
class AnalyticsRepository(val preferenceStore: PreferenceStore) {

    val storage: PreferenceStore
        get() = preferenceStore

    private fun isOfferRunning(): Boolean {
        val start = preferenceStore.getStartTime()
        // A start time of zero means the countdown has not begun, and the offer counts as running.
        if (start == 0L) return true
        // getEndMinute is in minutes. For example, 30 gives a window of 1,800,000 ms after the
        // start time.
        return System.currentTimeMillis() - start < preferenceStore.getEndMinute() * 60 * 1000L
    }

    fun getOfferType(): OfferType {
        val enableDsD1 = RemoteConfigs.enableDsD1.second as? Boolean ?: false
        val enableDsOffer = RemoteConfigs.enableDsOffer.second as? Boolean ?: false
        return when {
            // IS_SHOW_DS_D1 defaults to false, so the day-one discount stays off until that
            // preference is written.
            enableDsD1 && preferenceStore.get("IS_SHOW_DS_D1", false) && isOfferRunning() -> OfferType.DS_D1
            enableDsOffer && isOfferRunning() -> OfferType.DS_OFFER
            else -> OfferType.NONE
        }
    }

    fun currentOfferType(): OfferType = getOfferType()

    fun getStoreName(): OfferType = getOfferType()

    fun getStoreOption(): OfferType = getOfferType()

    fun currentParams(): OfferType = getOfferType()

    fun directStoreConfig(): OfferType = getOfferType()

    fun source(): OfferType = getOfferType()

    companion object {
        // True when now falls on a later calendar day than the first opening
        fun isNewDay(firstOpenTime: Long, now: Long): Boolean {
            if (firstOpenTime == 0L) return false
            val first = Calendar.getInstance().apply { timeInMillis = firstOpenTime }
            val current = Calendar.getInstance().apply { timeInMillis = now }
            return current.get(Calendar.YEAR) > first.get(Calendar.YEAR) ||
                (current.get(Calendar.YEAR) == first.get(Calendar.YEAR) &&
                    current.get(Calendar.DAY_OF_YEAR) > first.get(Calendar.DAY_OF_YEAR))
        }
    }
}
