/*
 * Stores string lists as JSON by delegating to a GenericJsonConverter built from
 * StringListTypeToken's type.
 */
package com.quamenix.data.common.entity.local

import io.objectbox.converter.PropertyConverter

class StringListConverter : PropertyConverter<List<String>, String> by GenericJsonConverter(StringListTypeToken().type)
