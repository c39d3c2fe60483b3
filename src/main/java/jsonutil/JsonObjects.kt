/*
 * asString gives numbers and booleans as their text, so a value 5 comes back as "5".
 */
package jsonutil

import com.google.gson.JsonObject

/**
 * The string under key, or null when the key is absent or holds no primitive value (null, an
 * object or an array).
 */
fun JsonObject.getString(key: String): String? {
    val element = get(key)
    return if (element != null && element.isJsonPrimitive) element.asString else null
}
