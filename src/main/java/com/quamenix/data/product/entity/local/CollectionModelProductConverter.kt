/*
 * ObjectBox property converter that stores a list of collection model products as a JSON string by
 * forwarding both directions to a generic JSON converter.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.CollectionModelProduct
import io.objectbox.converter.PropertyConverter

class CollectionModelProductConverter : PropertyConverter<List<CollectionModelProduct>, String> {

  /**
   * The type token supplies the full generic list type, which erased generics cannot otherwise
   * give at runtime.
   */
  private val delegate: PropertyConverter<List<CollectionModelProduct>, String> = let {
    val type = CollectionModelProductConverterTypeToken()
      .type
    GenericJsonConverter<List<CollectionModelProduct>>(type)
  }

  override fun convertToDatabaseValue(entityProperty: List<CollectionModelProduct>?): String? {
    return delegate.convertToDatabaseValue(entityProperty)
  }

  override fun convertToEntityProperty(databaseValue: String?): List<CollectionModelProduct>? {
    return delegate.convertToEntityProperty(databaseValue)
  }

}
