/*
 * Captures the NamedItemList type as a Gson TypeToken for runtime lookups.
 */
package co.solvaza.library.managers

import app.analytics.NamedItemList
import com.google.gson.reflect.TypeToken

internal class PurchaseDataType : TypeToken<NamedItemList>()
