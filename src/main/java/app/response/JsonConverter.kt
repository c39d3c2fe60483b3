/*
 * A two-way text codec interface; EntityConverter is its Gson-backed implementation.
 */
package app.response

/**
 * Turns a cached entity into its stored JSON text and back (the store cache keeps stores as JSON).
 */
interface JsonConverter<T> {
    fun toJson(value: T): String
    fun fromJson(json: String): T
}
