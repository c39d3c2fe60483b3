/*
 * Holds one JsonSerializer, built on first access through Kotlin's synchronized lazy.
 */
package app.di3

import ji.JsonSerializer

/**
 * The one JSON serializer that the local store's converters share, made on first use.
 */
object SerializerProvider {
    val jsonSerializer: Lazy<JsonSerializer> = lazy { JsonSerializer() }
}
