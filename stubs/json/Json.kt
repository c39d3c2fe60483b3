// Stands for Gson (com.google.gson) under the renamed package `json`: JsonParser reads
// JSON text into a class through Gson (type first); hands on to the real one.
package json

import com.google.gson.Gson

class JsonParser {
    private val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)
}
