/*
 * ObjectBox converter for a string-keyed map of product alterations: writes JSON through a generic
 * converter, reads with a direct Gson parse.
 */
package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductAlteration
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter

class ProductAlterationConverter : PropertyConverter<Map<String, ProductAlteration>, String> {

  private val delegate: PropertyConverter<Map<String, ProductAlteration>, String> = let {
    val type = ProductAlterationConverterTypeTokenB()
      .type
    GenericJsonConverter<Map<String, ProductAlteration>>(type)
  }

  override fun convertToDatabaseValue(entityProperty: Map<String, ProductAlteration>?): String? {
    return delegate.convertToDatabaseValue(entityProperty)
  }

  override fun convertToEntityProperty(databaseValue: String?): Map<String, ProductAlteration> {
    // Text that is null or lacks the substring "symbol" anywhere returns an empty map instead of
    // null, so "{}" also reads as empty.
    return if (databaseValue != null && databaseValue.contains("symbol")) {
      // Reading uses token A; writing uses token B.
      val type = ProductAlterationConverterTypeTokenA().type
      Gson().fromJson(databaseValue, type)
    } else {
      emptyMap()
    }
  }

}
