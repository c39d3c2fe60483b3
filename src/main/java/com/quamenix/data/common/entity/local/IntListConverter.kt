/*
 * Stores integer lists as comma-joined text. On read, pieces that don't parse are dropped, so
 * "1,x,3" gives [1, 3].
 */
package com.quamenix.data.common.entity.local

import io.objectbox.converter.PropertyConverter

class IntListConverter : PropertyConverter<List<Int>, String> {

    override fun convertToDatabaseValue(entityProperty: List<Int>?): String? {
        return entityProperty?.joinToString(",")
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Int>? {
        return databaseValue?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
    }
}
