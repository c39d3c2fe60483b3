package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductMultiBuy
import io.objectbox.converter.PropertyConverter

/**
 * Product multi-buy offers persist as a single JSON string through the shared converter.
 */
class ProductMultiBuyConverter : PropertyConverter<ProductMultiBuy, String>
by GenericJsonConverter(ProductMultiBuy::class.java)
