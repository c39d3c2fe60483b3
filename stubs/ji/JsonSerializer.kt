// Stands for a JSON serializer under the obfuscated package `ji` (JSON text to and from objects, class or type
// given, failures raised as IOException); hands on to Gson.
package ji

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.lang.reflect.Type

class JsonSerializer(private val gson: Gson = Gson()) {

    @Throws(IOException::class)
    fun toJson(value: Any): String = gson.toJson(value)

    @Throws(IOException::class)
    fun <T> fromJson(klass: Class<T>, json: String): T? = read { gson.fromJson(json, klass) }

    @Throws(IOException::class)
    fun <T> fromJson(json: String, type: Type): T? = read { gson.fromJson<T>(json, type) }

    private fun <T> read(block: () -> T?): T? =
        try {
            block()
        } catch (e: JsonParseException) {
            throw IOException(e)
        }
}
