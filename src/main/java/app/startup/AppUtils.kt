/*
 * Collects helpers the app calls from many places: JSON work through one Gson setup plus
 * JsonParser, Android intents, preferences and notifications, and logging that forwards errors to
 * Crashlytics. The AppUtils object at the end forwards to these top-level functions so Java can
 * call them as statics. Several helpers catch failures and log or ignore them, while
 * parseJsonArray and inflateBinding let exceptions reach the caller.
 */
package app.startup

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.ads3.DateTypeAdapter
import co.solvaza.library.views.BaseApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solrilin.nfctools.ui.settings.SettingActivity
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Cancels the notification with id 2.
 */
fun cancelNotification(context: Context) {
	try {
		val ns = Context.NOTIFICATION_SERVICE
		val mNotificationManager = context.getSystemService(ns) as NotificationManager
		mNotificationManager.cancel(2)
	} catch (ignored: Exception) {
		// Any failure is swallowed here; the trace is only refilled, never logged or rethrown.
		ignored.fillInStackTrace()
	}
}

/**
 * Check every permission in the list is granted or not.
 *
 * @return true - yes, they are granted.
 * false - no, at least one permission is not granted to the app.
 */
fun AppCompatActivity.hasAllPermissions(permissions: List<String>): Boolean {
	// Every permission is checked before all() runs; an empty list gives true.
	return permissions.map { checkCallingOrSelfPermission(it) }.all { it == PackageManager.PERMISSION_GRANTED }
}

fun formatTime(datetimeFull: Date?): String {
	// hh is the 12-hour clock with no AM/PM marker, so 15:04:05 formats as "03-04-05"; Locale.ROOT
	// keeps the digits fixed across device locales.
	val simpleDateFormat = SimpleDateFormat("hh-mm-ss", Locale.ROOT)
	val outputText = simpleDateFormat.format(datetimeFull)
	return outputText
}

fun getAppLabel(activity: SettingActivity): String {
	val labelRes = activity.applicationInfo.labelRes
	// A labelRes of 0 means the label is not a string resource, so the literal label is used.
	return if (labelRes == 0) {
		activity.applicationInfo.nonLocalizedLabel.toString()
	} else {
		activity.getString(labelRes)
	}
}

fun createGson(): Gson {
	// Every call builds a new Gson; nulls are written as JSON null and Dates go through
	// DateTypeAdapter.
	return GsonBuilder()
		.serializeNulls()
		.registerTypeAdapter(Date::class.java, DateTypeAdapter())
		.addSerializationExclusionStrategy(AnnotationExclusionStrategy(0))
		.addDeserializationExclusionStrategy(AnnotationExclusionStrategy(1))
		.create()
}

fun <T : Any> T.toJson2(): String = try {
	// A failure is logged and turned into an empty string rather than thrown.
	createGson().toJson(this)
} catch (e: Exception) {
	logException(e)
	""
}

fun String.parseJsonArray(): JsonArray {
	val json = this
	// Malformed text throws JsonSyntaxException, and valid JSON whose root is not an array throws
	// IllegalStateException from asJsonArray.
	val jsonArray = JsonParser.parseString(json).asJsonArray
	return jsonArray
}

fun JsonArray.mapElements(map: (JsonElement) -> Any?): ArrayList<Any?> {
	val list = ArrayList<Any?>()
	// Output keeps input order and size; for [1,2] with a map doubling asInt the result is [2,4].
	for (i in 0 until size()) {
		val element = get(i)
		list.add(map(element))
	}
	return list
}

fun BaseApplication.getPackageInfo(): PackageInfo? {
	return try {
		packageManager.getPackageInfo(packageName, 0)
	} catch (ignored: Exception) {
		logException(ignored)
		null
	}
}

fun Context.getDefaultPreferences(): SharedPreferences {
	val packageName = packageName
	// The file is named after the package, so it is not the file PreferenceManager's default
	// preferences use.
	val preferences = getSharedPreferences(packageName, Context.MODE_PRIVATE)
	return preferences
}

/**
 * Creates a binding by calling the class's static inflate(LayoutInflater) method.
 */
fun <T> inflateBinding(inflater: LayoutInflater, clazz: Class<T>): T {
	// getMethod sees only public methods; a class without a public inflate(LayoutInflater) throws
	// NoSuchMethodException here.
	val method: Method = clazz.getMethod(
		"inflate",
		LayoutInflater::class.java
	)
	val binding = method.invoke(null, inflater) as T
	return binding
}

fun logCustomKey(key: String, value: String) {
	try {
		// This local line produces no output because logDebug is empty; only the Crashlytics log
		// keeps the pair.
		log2("CustomKey: $key = $value")
		FirebaseCrashlytics.getInstance().log("$key  = $value")
	} catch (e: Exception) {
		log2("Error: " + e.message)
	}
}

fun logException(e: Exception) {
	log2("Error: " + e.message)
	e.printStackTrace()
	try {
		FirebaseCrashlytics.getInstance().recordException(e)
	} catch (e1: Exception) {
		log2("Error: " + e1.message)
	}
}

fun String.toLinkedHashMap(): LinkedHashMap<String, JsonElement?> {
	val data = this
	// Starting from an empty object means bad or non-object input yields an empty map instead of
	// throwing.
	var dataJson: JsonObject = JsonObject()
	try {
		dataJson = JsonParser.parseString(data).asJsonObject
	} catch (e: Exception) {
		e.printStackTrace()
	}
	// Keys keep the parsed order; for {"a":1,"b":null} the map holds a to 1 and b to a JsonNull.
	val map = dataJson.keySet().associateWithTo(LinkedHashMap()) { dataJson.get(it) }
	return map
}

fun Context.openUri(
	linkTerm: Uri,
	onError: (() -> Any?)?
) {
	try {
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the viewer; if that fails, the
		// exception is caught and onError, when given, runs.
		startActivity(Intent(Intent.ACTION_VIEW, linkTerm)
			.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
	} catch (e: Exception) {
		e.printStackTrace()
		onError?.invoke()
	}
}

fun Context.openUrlInChooser(url: String?, urlTitle: String) {
	val chooser = Intent.createChooser(
		Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)), urlTitle
	)
	this.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun runOnMainThread(runnable: () -> Unit) {
	// The action is always posted, never run inline, even when called on the main thread.
	Handler(Looper.getMainLooper()).post(CallbackRunnable(runnable, 0))
}

fun String.logDebug(tag: String) {
	// Intentionally empty: nothing is written to the log.
}

fun log2(s: String) {
	// Since logDebug does nothing, log2 and every logger built on it write no output.
	s.logDebug("CUSTOM_LOG")
}

/**
 * The call form most callers use: AppUtils.x(...) from Kotlin and Java. Each member forwards to
 * the function above.
 */
object AppUtils {
	@JvmStatic
	fun createGson(): Gson = app.startup.createGson()

	@JvmStatic
	fun formatTime(datetimeFull: Date?): String = app.startup.formatTime(datetimeFull)

	@JvmStatic
	fun getAppLabel(activity: SettingActivity): String = app.startup.getAppLabel(activity)

	@JvmStatic
	fun getDefaultPreferences(context: Context): SharedPreferences = context.getDefaultPreferences()

	@JvmStatic
	fun log(s: String) = log2(s)

	@JvmStatic
	fun log2(s: String) = app.startup.log2(s)

	@JvmStatic
	fun logCustomKey(key: String, value: String) = app.startup.logCustomKey(key, value)

	@JvmStatic
	@JvmOverloads
	fun logDebug(msg: String, tag: String = "CUSTOM_LOG") = msg.logDebug(tag)

	@JvmStatic
	fun logException(e: Exception) = app.startup.logException(e)

	@JvmStatic
	fun openUri(context: Context, linkTerm: Uri, onError: (() -> Any?)?) = context.openUri(linkTerm, onError)

	@JvmStatic
	fun parseJsonArray(json: String): JsonArray = json.parseJsonArray()

	@JvmStatic
	fun runOnMainThread(runnable: () -> Unit) = app.startup.runOnMainThread(runnable)

	@JvmStatic
	fun openUrlInChooser(context: Context, url: String?, urlTitle: String) = context.openUrlInChooser(url, urlTitle)

	@JvmStatic
	fun <T : Any> toJson2(value: T): String = value.toJson2()

	@JvmStatic
	fun toLinkedHashMap(data: String): LinkedHashMap<String, JsonElement?> = data.toLinkedHashMap()
}
