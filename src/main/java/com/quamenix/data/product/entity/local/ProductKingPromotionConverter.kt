package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.ProductKingPromotion
import io.objectbox.converter.PropertyConverter

/**
 * Product king promotions persist as a single JSON string through the shared converter.
 */
class ProductKingPromotionConverter : PropertyConverter<ProductKingPromotion, String>
by GenericJsonConverter(ProductKingPromotion::class.java)
