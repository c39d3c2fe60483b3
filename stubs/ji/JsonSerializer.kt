// Stands for Gson (com.google.gson.Gson) under the names ji.JsonSerializer and ji.i_2; hands on to the real one:
// toJson, fromJson by class (also as d) and by type.
package ji

import com.google.gson.Gson
import java.lang.reflect.Type

typealias i_2 = JsonSerializer

class JsonSerializer(private val real: Gson = Gson()) {
    fun toJson(value: Any?): String = real.toJson(value)

    fun <T> fromJson(type: Class<T>, json: String?): T? = real.fromJson(json, type)

    fun <T> fromJson(json: String?, type: Type): T? = real.fromJson(json, type)

    /** fromJson by class */
    fun <T> d(type: Class<T>, json: String?): T? = real.fromJson(json, type)
}
