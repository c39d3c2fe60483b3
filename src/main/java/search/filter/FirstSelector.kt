/*
 * Function object that takes a (Price2, Boolean) pair and returns its Price2, dropping the flag.
 */
package search.filter

import app.catalogue.model.ProductAggregations2

object FirstSelector : kotlin.jvm.functions.Function1<Pair<ProductAggregations2.Price2, Boolean>, ProductAggregations2.Price2> {
    override fun invoke(p1: Pair<ProductAggregations2.Price2, Boolean>): ProductAggregations2.Price2 {
        return p1.first
    }
}
