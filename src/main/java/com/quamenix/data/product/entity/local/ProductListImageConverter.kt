package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductListImage
import io.objectbox.converter.PropertyConverter

/**
 * Product list images persist as a single JSON string through the shared converter.
 */
class ProductListImageConverter : PropertyConverter<ProductListImage, String>
by GenericJsonConverter(ProductListImage::class.java)
