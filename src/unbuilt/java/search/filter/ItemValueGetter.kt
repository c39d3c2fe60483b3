package search.filter

import app.catalogue.model.ProductAggregations
import kotlin.jvm.internal.Lambda

/**
 * Gives the size's label, which may be null.
 */
object ItemValueGetter : Lambda<String?>(1), (ProductAggregations.Size) -> String? {
    override fun invoke(it: ProductAggregations.Size): String? = it.label
}
