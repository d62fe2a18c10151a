package app.ads3

import app.analytics.FetchState
import app.startup.AppUtils
import app.config.LoadStateHolder
import co.solvaza.library.objects.MyPair
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Fetches Firebase Remote Config values and updates the provided key-value list accordingly.
 *
 * If the last fetch succeeded, the cached values are applied right away.
 *
 * @param config FirebaseRemoteConfig instance.
 * @param keyList List of key-value pairs to be updated.
 * @param onResult Optional callback receiving three status flags.
 * @param handleErrors Passed on to the fetch completion listener.
 * @param defaultEnabled Whether the values are applied when the fetch fails.
 */
fun loadRemoteConfigValues(
    config: FirebaseRemoteConfig,
    keyList: List<MyPair<String, Any>>,
    onResult: ((Boolean, Boolean, Boolean) -> Unit)?,
    handleErrors: Boolean,
    defaultEnabled: Boolean,
) {
    val statusHolder = LoadStateHolder.state
    // A fetch already marked LOADING makes this call return without doing anything.
    if (statusHolder.value == FetchState.LOADING) return
    statusHolder.postValue(FetchState.LOADING)
    // -1 means the last fetch succeeded. Cached values are applied at once and onResult(true,
    // false, false) runs. The fetch below still runs, so onResult can be called a second time.
    if (config.info.lastFetchStatus == -1) {
        applyConfigValues(keyList, config, false)
        statusHolder.postValue(FetchState.LOAD_SUCCESS)
        onResult?.invoke(true, false, false)
    }
    // Each call registers another update listener on config.
    config.addOnConfigUpdateListener(RemoteConfigUpdateHandler(config, keyList))
    // The completion listener also handles a failed fetch (retry, defaults, onResult), so no
    // failure listener is added: it would answer a second time.
    config.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(config, keyList, onResult, handleErrors, defaultEnabled))
}

/**
 * Parses and applies remote config values to the provided key-value list.
 *
 * Only values from the remote or default source are applied; each is parsed by the type of the key's current value.
 *
 * @param keyList List of key-value pairs to update.
 * @param config FirebaseRemoteConfig instance.
 * @param isDefaultEnabled Whether zero or empty values are applied as they are instead of keeping the current value.
 */
fun applyConfigValues(
    keyList: List<MyPair<String, Any>>,
    config: FirebaseRemoteConfig,
    isDefaultEnabled: Boolean
) {
    keyList.forEach {
        try {
            val configValue = config.getValue(it.first)
            // A key with neither a remote nor a default value is skipped and keeps its current
            // value.
            val isValid = configValue.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
                    || configValue.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT
            val valueAsString = configValue.asString()
            if (isValid) {
                // The new value is parsed by the type of the current value. Unknown types are
                // replaced by the raw string, which changes their type.
                val valueToSet: Any = when (it.second) {
                    is Int -> {
                        var intValue = 0
                        // An empty string gives 0 whatever isDefaultEnabled is. A parsed 0 keeps
                        // the current value unless isDefaultEnabled. For example, current 5 and
                        // remote "0" give 5 when false and 0 when true.
                        if (valueAsString.isNotEmpty()) {
                            // A non-numeric string throws here. The catch below logs it, this
                            // entry stays unchanged and the other keys are still applied.
                            intValue = valueAsString.toInt()
                            if (intValue == 0 && !isDefaultEnabled) intValue = (it.second as Number).toInt()
                        }
                        intValue
                    }
                    is Long -> {
                        var longValue = 0L
                        if (valueAsString.isNotEmpty()) {
                            longValue = configValue.asLong()
                            if (longValue == 0L && !isDefaultEnabled) longValue = (it.second as Number).toLong()
                        }
                        longValue
                    }
                    is Double -> {
                        var doubleValue = 0.0
                        if (valueAsString.isNotEmpty()) {
                            doubleValue = configValue.asDouble()
                            if (doubleValue == 0.0 && !isDefaultEnabled) doubleValue = (it.second as Number).toDouble()
                        }
                        doubleValue
                    }
                    is Float -> {
                        var floatValue = 0f
                        if (valueAsString.isNotEmpty()) {
                            floatValue = valueAsString.toFloat()
                            if (floatValue == 0f && !isDefaultEnabled) floatValue = (it.second as Number).toFloat()
                        }
                        floatValue
                    }
                    is Boolean -> configValue.asBoolean()
                    is String -> {
                        val stringValue = configValue.asString()
                        // An empty string keeps the current text unless isDefaultEnabled is true.
                        if (stringValue.isEmpty() && !isDefaultEnabled) it.second as String
                        else stringValue
                    }
                    else -> configValue.asString()
                }
                // The list entries are updated in place, so every holder of keyList sees the new
                // values.
                it.second = valueToSet
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }
}
