// Stands for Gson (com.google.gson.Gson) under the names ji.JsonSerializer and ji.i_2; hands on to the real one:
// toJson, fromJson by class (also as d) and by type; parse failures are raised as IOException.
package ji

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.lang.reflect.Type

typealias i_2 = JsonSerializer

class JsonSerializer(private val real: Gson = Gson()) {
    @Throws(IOException::class)
    fun toJson(value: Any?): String = real.toJson(value)

    @Throws(IOException::class)
    fun <T> fromJson(type: Class<T>, json: String?): T? = read { real.fromJson(json, type) }

    @Throws(IOException::class)
    fun <T> fromJson(json: String?, type: Type): T? = read { real.fromJson<T>(json, type) }

    /** fromJson by class */
    fun <T> d(type: Class<T>, json: String?): T = real.fromJson(json, type)

    private fun <T> read(block: () -> T?): T? =
        try {
            block()
        } catch (e: JsonParseException) {
            throw IOException(e)
        }
}
