/*
 * Function object that maps a Flag aggregation to its value string.
 */
package search.filter

import app.catalogue.model.ProductAggregations2

object ValueSelector : kotlin.jvm.functions.Function1<ProductAggregations2.Flag, String> {
    override fun invoke(p1: ProductAggregations2.Flag): String {
        return p1.value
    }
}
