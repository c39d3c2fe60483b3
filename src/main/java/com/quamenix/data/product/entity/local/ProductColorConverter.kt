package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductColor
import io.objectbox.converter.PropertyConverter

/**
 * Product sku colours persist as a single JSON string through the shared converter.
 */
class ProductColorConverter : PropertyConverter<ProductColor, String>
by GenericJsonConverter(ProductColor::class.java)
