/*
 * ObjectBox converter keeping a list of product sizes as one JSON string, with both conversions
 * forwarded as-is to a generic JSON converter.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductSize
import io.objectbox.converter.PropertyConverter

class ProductSizeListConverter : PropertyConverter<List<ProductSize>, String> {
  /**
   * Initialised once at construction with the full generic list type taken from the type token.
   */
  private val delegate: PropertyConverter<List<ProductSize>, String> = let {
    val type = ProductSizeListConverterTypeToken()
      .type
    GenericJsonConverter<List<ProductSize>>(type)
  }

  override fun convertToDatabaseValue(entityProperty: List<ProductSize>?): String? {
    return delegate.convertToDatabaseValue(entityProperty)
  }

  override fun convertToEntityProperty(databaseValue: String?): List<ProductSize>? {
    return delegate.convertToEntityProperty(databaseValue)
  }
}
