package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.LimitedPurchase
import io.objectbox.converter.PropertyConverter

/**
 * Product purchase limits persist as a single JSON string through the shared converter.
 */
class LimitedPurchaseConverter : PropertyConverter<LimitedPurchase, String>
by GenericJsonConverter(LimitedPurchase::class.java)
