/*
 * Mapping function that takes the condition out of a ProductListBusinessModel. checkNotNull throws
 * IllegalStateException when it is null rather than emitting null.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel

import app.catalogue.model.ProductAggregations2 as ProductListCondition
import kotlin.jvm.internal.Lambda

internal object RequiredModeExtractor : Lambda<ProductListCondition>(1), (Any?) -> ProductListCondition {
    override fun invoke(p1: Any?): ProductListCondition {
        return checkNotNull((p1 as ProductListBusinessModel).condition)
    }
}
