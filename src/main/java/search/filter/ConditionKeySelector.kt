/*
 * Function object that maps a Color2 aggregation to its key string.
 */
package search.filter

import app.catalogue.model.ProductAggregations2

object ConditionKeySelector : kotlin.jvm.functions.Function1<ProductAggregations2.Color2, String> {
    override fun invoke(p1: ProductAggregations2.Color2): String {
        return p1.key
    }
}
