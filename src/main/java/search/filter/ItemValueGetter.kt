/*
 * Reads a size's label, which may be null, as a reusable function object.
 */
package search.filter

import app.catalogue.model.ProductAggregations2
import kotlin.jvm.internal.Lambda

object ItemValueGetter : Lambda<String?>(1), (ProductAggregations2.Size) -> String? {
    override fun invoke(it: ProductAggregations2.Size): String? = it.label
}
