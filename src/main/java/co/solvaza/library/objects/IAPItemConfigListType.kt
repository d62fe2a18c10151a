/*
 * Captures List<IAPItem> as a Gson TypeToken so the element type survives erasure.
 */
package co.solvaza.library.objects

import com.google.gson.reflect.TypeToken

internal class IAPItemConfigListType : TypeToken<List<IAPItem>>()
