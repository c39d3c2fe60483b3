/*
 * Converts values of one fixed class to and from JSON with a supplied Gson.
 */
package app.response

import com.google.gson.Gson

/**
 * [JsonConverter] for one entity class, through the given Gson settings.
 */
class EntityConverter<T>(private val type: Class<T>, private val gson: Gson) : JsonConverter<T> {

    override fun toJson(value: T): String = gson.toJson(value, type)

    /**
     * Malformed text makes Gson throw JsonSyntaxException rather than return null.
     */
    override fun fromJson(json: String): T = gson.fromJson(json, type)
}
