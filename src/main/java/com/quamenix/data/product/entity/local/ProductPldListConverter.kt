/*
 * Maps a list of ProductPld values to a JSON string column in ObjectBox and back, forwarding each
 * call to a generic JSON converter.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductPld
import io.objectbox.converter.PropertyConverter

class ProductPldListConverter : PropertyConverter<List<ProductPld>, String> {
  /**
   * The token's type keeps the list's element type, which the delegate needs to rebuild items.
   */
  private val delegate: PropertyConverter<List<ProductPld>, String> = let {
    val type = ProductPldListConverterTypeToken()
      .type
    GenericJsonConverter<List<ProductPld>>(type)
  }

  override fun convertToDatabaseValue(entityProperty: List<ProductPld>?): String? {
    return delegate.convertToDatabaseValue(entityProperty)
  }

  override fun convertToEntityProperty(databaseValue: String?): List<ProductPld>? {
    return delegate.convertToEntityProperty(databaseValue)
  }
}
