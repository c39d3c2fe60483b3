/*
 * Converts entity properties of any type to and from JSON text for ObjectBox storage, using a
 * shared serializer taken from SerializerProvider. Each public constructor sets exactly one of a
 * Class or a reflective Type, and the read path uses whichever one was given. A null value passes
 * through as null, and an IOException in either direction also yields null.
 */
package com.quamenix.data.common.entity.local

import io.objectbox.converter.PropertyConverter
import ji.JsonSerializer
import app.di3.SerializerProvider
import java.io.IOException
import java.lang.reflect.Type

class GenericJsonConverter<T : Any> private constructor(
    private val klass: Class<T>? = null,
    private val type: Type? = null
) : PropertyConverter<T, String> {

    constructor(klass: Class<T>) : this(klass, null)

    constructor(type: Type) : this(null, type)

    private val gson: JsonSerializer = SerializerProvider.jsonSerializer.value

    override fun convertToDatabaseValue(entityProperty: T?): String? =
        try {
            entityProperty?.let {
                gson.toJson(it)
            }
        } catch (e: IOException) {
            null
        }

    override fun convertToEntityProperty(databaseValue: String?): T? {
        return databaseValue?.let {
            try {
                when {
                    klass != null -> gson.fromJson(klass, it)
                    type != null -> gson.fromJson(it, type)
                    else -> null
                }
            } catch (e: IOException) {
                null
            }
        }
    }
}
