// Gson (com.google.gson.Gson) under the obfuscated name `ji.i_2`: `d` reads JSON text into the given class
// (Gson.fromJson with the class first); hands on to the real Gson.
package ji

import com.google.gson.Gson

class i_2 {
    private val gson = Gson()

    /** Gson.fromJson(json, type) */
    fun <T> d(type: Class<T>, json: String?): T? = gson.fromJson(json, type)
}
