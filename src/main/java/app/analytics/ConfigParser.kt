/*
 * Parses a JSON array of IAPItem objects and returns an empty list on any failure.
 */
package app.analytics

import co.solvaza.library.objects.IAPItem
import app.startup.AppUtils
import com.google.gson.reflect.TypeToken

fun getConfigList(json: String): List<IAPItem> =
	try
	{
		// An anonymous TypeToken subclass keeps the generic List<IAPItem> type, which a plain
		// class literal would erase.
		val type = object : TypeToken<List<IAPItem>>() {}.type
		// A null result makes !! throw, so it also falls into the catch below.
		AppUtils.createGson().fromJson<List<IAPItem>>(json, type)!!
	}
	catch (e: Exception)
	{
		AppUtils.logException(e)
		emptyList()
	}
