/*
 * Captures the TrackingInfo type as a Gson TypeToken for runtime lookups.
 */
package co.solvaza.library.managers

import app.analytics.TrackingInfo
import com.google.gson.reflect.TypeToken

internal class PreloadDataTrackingType : TypeToken<TrackingInfo>()
