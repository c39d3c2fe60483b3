package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductRating
import io.objectbox.converter.PropertyConverter

/**
 * Product ratings persist as a single JSON string through the shared converter.
 */
class ProductRatingConverter : PropertyConverter<ProductRating, String>
by GenericJsonConverter(ProductRating::class.java)
