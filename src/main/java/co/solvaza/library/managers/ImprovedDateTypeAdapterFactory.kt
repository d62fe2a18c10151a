package co.solvaza.library.managers

import app.ads3.DateTypeAdapter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.util.Date

// Hands out the date adapter for Date types only; other types fall back to Gson's defaults.
internal class ImprovedDateTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, typeToken: TypeToken<T?>): TypeAdapter<T?>? {
        // Only an exact Date class matches, so subclasses fall through. A null return makes Gson
        // try its next factory.
        return (if (typeToken.rawType == Date::class.java) DateTypeAdapter() else null) as TypeAdapter<T?>?
    }
}
