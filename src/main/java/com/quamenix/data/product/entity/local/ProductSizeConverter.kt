package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductSize
import io.objectbox.converter.PropertyConverter

/**
 * Product sizes persist as a single JSON string through the shared converter.
 */
class ProductSizeConverter : PropertyConverter<ProductSize, String>
by GenericJsonConverter(ProductSize::class.java)
