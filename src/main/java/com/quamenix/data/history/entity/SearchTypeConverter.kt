/*
 * ObjectBox converter storing a SearchType as its integer code and reading it back.
 */
package com.quamenix.data.history.entity

import io.objectbox.converter.PropertyConverter

class SearchTypeConverter : PropertyConverter<SearchType, Int> {

    override fun convertToDatabaseValue(entityProperty: SearchType): Int =
        entityProperty.value

    /**
     * Unmatched stored codes read back as KEYWORD, e.g. 8.
     */
    override fun convertToEntityProperty(databaseValue: Int): SearchType =
        SearchType.values().find { it.value == databaseValue } ?: SearchType.KEYWORD
}
