/*
 * Converts lists of next model products to and from a JSON string for ObjectBox, delegating both
 * directions to a generic JSON converter.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.NextModelProduct
import io.objectbox.converter.PropertyConverter

class NextModelProductConverter : PropertyConverter<List<NextModelProduct>, String> {
  /**
   * Built once per converter instance from the token's generic list type, so element types survive
   * erasure.
   */
  private val delegate: PropertyConverter<List<NextModelProduct>, String> = let {
    val type = NextModelProductConverterTypeToken()
      .type
    GenericJsonConverter<List<NextModelProduct>>(type)
  }

  override fun convertToDatabaseValue(entityProperty: List<NextModelProduct>?): String? {
    return delegate.convertToDatabaseValue(entityProperty)
  }

  override fun convertToEntityProperty(databaseValue: String?): List<NextModelProduct>? {
    return delegate.convertToEntityProperty(databaseValue)
  }
}
