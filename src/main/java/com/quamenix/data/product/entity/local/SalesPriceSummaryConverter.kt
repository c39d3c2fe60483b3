package com.quamenix.data.product.entity.local

import com.quamenix.data.common.entity.local.GenericJsonConverter
import com.quamenix.data.product.entity.SalesPriceSummary
import io.objectbox.converter.PropertyConverter

/**
 * Product price summaries persist as a single JSON string through the shared converter.
 */
class SalesPriceSummaryConverter : PropertyConverter<SalesPriceSummary, String>
by GenericJsonConverter(SalesPriceSummary::class.java)
