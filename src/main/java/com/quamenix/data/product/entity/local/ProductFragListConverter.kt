/*
 * ObjectBox converter storing a list of product flags as a JSON string; both directions forward
 * unchanged to a generic JSON converter, passing nulls through to it.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductFlag
import io.objectbox.converter.PropertyConverter

class ProductFragListConverter : PropertyConverter<List<ProductFlag>, String> {

  /**
   * Created once per instance using the token's full list type for deserialization.
   */
  private val delegate: PropertyConverter<List<ProductFlag>, String> = let {
    val type = ProductFragListConverterTypeToken()
      .type
    GenericJsonConverter<List<ProductFlag>>(type)
  }

  override fun convertToDatabaseValue(entityProperty: List<ProductFlag>?): String? {
    return delegate.convertToDatabaseValue(entityProperty)
  }

  override fun convertToEntityProperty(databaseValue: String?): List<ProductFlag>? {
    return delegate.convertToEntityProperty(databaseValue)
  }
}
