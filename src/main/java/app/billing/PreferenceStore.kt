/*
 * Every member routes through one typed save and get pair over a single SharedPreferences file.
 * save picks the editor call from the value's runtime type and writes with apply; get picks the
 * getter from the default's type. The named properties read fixed keys from the companion, so the
 * purchase flag, onboarding flags and offer countdown all share this file.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences
import app.startup.getDefaultPreferences

/**
 * The app's key-value settings. Everything lives in the SharedPreferences file named after the
 * package, the same file getDefaultPreferences() reads.
 */
class PreferenceStore(context: Context) {

    /**
     * Holding the application context keeps a short-lived Activity from being retained; the given
     * context is the fallback when it has none.
     */
    val appContext: Context = context.applicationContext ?: context

    val context: Context
        get() = appContext

    /**
     * Looked up on every access rather than cached.
     */
    private val preferences: SharedPreferences
        get() = appContext.getDefaultPreferences()

    /** Writes one value under key; a null value removes the key. */
    fun save(value: Any?, key: String) {
        val editor = preferences.edit()
        // Types without a putter, such as Double, are stored as their toString text.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, while get sees the new value at once.
        editor.apply()
    }

    /**
     * putValue, put, putLong, saveLong and putString all do exactly what save does.
     */
    fun putValue(value: Any?, key: String) = save(value, key)

    fun put(value: Any?, key: String) = save(value, key)

    fun putLong(value: Long, key: String) = save(value, key)

    fun saveLong(value: Long, key: String) = save(value, key)

    fun putString(value: String?, key: String) = save(value, key)

    /** Reads key with the type of defaultValue; a missing key gives defaultValue. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T {
        val prefs = preferences
        // A missing key returns the default itself, even a null one.
        if (!prefs.contains(key)) return defaultValue
        // The default's runtime type picks the getter, so a stored value of another type makes
        // SharedPreferences throw ClassCastException; a null default falls to the else branch and
        // returns whatever is stored.
        return when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is String -> prefs.getString(key, defaultValue)
            else -> prefs.all[key]
        } as T
    }

    /**
     * 0 until a first-open time has been saved.
     */
    val firstOpenTime: Long
        get() = get(PREF_TIME_FIRST_OPEN, 0L)

    fun isStopOnboarding(): Boolean = get(IS_STOP_OB, false)

    val isSplashShown: Boolean
        get() = get(IS_SPLASH_SHOWN, false)

    val isOnboardingFinished: Boolean
        get() = get(IS_STOP_GUIDE_OLD_USER, false)

    /** True while Play Billing last reported an active purchase (written by saveActiveSku). */
    fun isPurchased(): Boolean = get(KEY_ACTIVE_SKU, "").isNotEmpty()

    /**
     * The same saved-SKU check as isPurchased.
     */
    fun isPremium(): Boolean = isPurchased()

    fun isReadAtAppLaunch(): Boolean = get(READ_AT_APP_LAUNCH, false)

    /** When the discount offer countdown started; 0 while it has not started. */
    fun getStartTime(): Long = get(PREF_TIME_START, 0L)

    /** Length of the discount offer countdown, in minutes. */
    fun getEndMinute(): Int = get(PREF_TIME_END_MINUTE, DEFAULT_OFFER_MINUTES)

    fun offerStartTime(): Long = getStartTime()

    fun offerDurationMinutes(): Int = getEndMinute()

    companion object {
        const val PREF_TIME_FIRST_OPEN = "PREF_TIME_FIRST_OPEN"
        const val PREF_TIME_START = "PREF_TIME_START"
        const val PREF_TIME_END_MINUTE = "PREF_TIME_END_MINUTE"
        const val IS_STOP_OB = "IS_STOP_OB"
        const val IS_STOP_GUIDE_OLD_USER = "IS_STOP_GUIDE_OLD_USER"
        const val IS_SPLASH_SHOWN = "IS_SPLASH_SHOWN"
        const val KEY_ACTIVE_SKU = "KEY_ACTIVE_SKU"
        const val READ_AT_APP_LAUNCH = "READ_AT_APP_LAUNCH"
        // Used by getEndMinute when no length is saved.
        const val DEFAULT_OFFER_MINUTES = 15
    }
}
