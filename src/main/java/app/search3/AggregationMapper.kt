/*
 * Declares conversion of nullable product aggregation data into the catalogue aggregation model.
 */
package app.search3

import app.catalogue.model.ProductAggregations2
import com.quamenix.data.product.entity.ProductAggregations

interface AggregationMapper {
    fun toAggregation(aggregations: ProductAggregations?): ProductAggregations2
}
