/*
 * Carries the full generic type List<StoreConfigItem> so Gson can deserialize JSON into that list.
 */
package co.solvaza.library.objects

import com.google.gson.reflect.TypeToken

class StoreConfigListTypeToken : TypeToken<List<StoreConfigItem>>()
