/*
 * Lets ObjectBox store a list of previous order status entries as one string column, passing both
 * directions to a GenericJsonConverter built from the full generic list type.
 */
package com.quamenix.data.order.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.google.gson.reflect.TypeToken
import app.order.cache.PreviousOrderStatusCache
import io.objectbox.converter.PropertyConverter

class PreviousOrderStatusCacheConverter : PropertyConverter<List<PreviousOrderStatusCache>, String> {

    private val delegate: GenericJsonConverter<List<PreviousOrderStatusCache>>

    /**
     * An anonymous TypeToken subclass keeps the List element type at runtime, which erasure would
     * drop from a plain class literal.
     */
    init {
        @Suppress("ObjectLiteralToLambda")
        val type = object : TypeToken<List<PreviousOrderStatusCache>>() {}.type
        delegate = GenericJsonConverter(type)
    }

    override fun convertToDatabaseValue(entityProperty: List<PreviousOrderStatusCache>): String? =
        delegate.convertToDatabaseValue(entityProperty)

    override fun convertToEntityProperty(databaseValue: String): List<PreviousOrderStatusCache>? =
        delegate.convertToEntityProperty(databaseValue)
}
