/*
 * Converts java.util.Date to and from JSON strings for Gson. Writing emits a UTC ISO-8601 string
 * for non-null dates. Reading accepts epoch milliseconds or one of three text formats, tried in a
 * fixed order. Both directions lock on the adapter instance, because the DateFormat objects it
 * holds are not thread-safe.
 */
package app.ads3

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.startup.AppUtils

class DateTypeAdapter : TypeAdapter<Date>() {

    companion object {
        /**
         * Returns null for any other type, so Gson keeps looking for another adapter. Only the
         * exact Date class matches, not its subclasses.
         */
        val FACTORY: TypeAdapterFactory = object : TypeAdapterFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
                if (type.rawType == Date::class.java) DateTypeAdapter() as TypeAdapter<T> else null
        }
    }

    private val dateTimeFormat: DateFormat =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US)

    private val dateTimeFormatChinese: DateFormat =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.TRADITIONAL_CHINESE)

    private val isoDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).also {
        it.timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun read(input: JsonReader): Date? {
        var date: Date? = null
        
        if (input.peek() === JsonToken.NULL) {
            input.nextNull()
        } else {
            val json = input.nextString()
            // Tries epoch millis first, then the localized and ISO formats.
            synchronized(this) {
                try {
                    // Dots are stripped first, so "1700000000.000" becomes 1700000000000 ms.
                    // Non-numeric text throws here and falls through to the text formats.
                    date = Date(json.replace(".", "").toLong())
                } catch (e: Exception) {
                    try {
                        date = dateTimeFormatChinese.parse(json)
                    } catch (e: ParseException) {
                        try {
                            date = dateTimeFormat.parse(json)
                        } catch (e: ParseException) {
                            try {
                                date = isoDateFormat.parse(json)
                            } catch (e: ParseException) {
                                // If all three formats fail, the exception is logged and null is
                                // returned, as it is for a JSON null.
                                AppUtils.logException(e)
                            }
                        }
                    }
                }
            }
        }
        return date
    }

    /**
     * The explicit Unit makes the synchronized block evaluate to Unit, which becomes the
     * function's result.
     */
    override fun write(out: JsonWriter, value: Date?) = synchronized(this) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(isoDateFormat.format(value))
        }
        Unit
    }
}
