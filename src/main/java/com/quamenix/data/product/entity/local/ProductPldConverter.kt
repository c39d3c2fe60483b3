package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductPld
import io.objectbox.converter.PropertyConverter

/**
 * Product plds persist as a single JSON string through the shared converter.
 */
class ProductPldConverter : PropertyConverter<ProductPld, String>
by GenericJsonConverter(ProductPld::class.java)
