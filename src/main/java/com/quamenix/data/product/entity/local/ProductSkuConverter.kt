package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductBaseSku
import io.objectbox.converter.PropertyConverter

/**
 * Product representative skus persist as a single JSON string through the shared converter.
 */
class ProductSkuConverter : PropertyConverter<ProductBaseSku, String>
by GenericJsonConverter(ProductBaseSku::class.java)
