/*
 * A Kotlin function type that maps a search result to its aggregations after the repository's
 * current filters are applied again.
 */
package app.productlist

import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductListBusinessModel

/**
 * The filter options of the last filter search, with the repository's selected store and
 * inventory condition set. A result without aggregations fails the stream.
 */
class LastSearchMapper(private val repository: ProductSearchRepository) : (ProductListBusinessModel) -> ProductAggregations2 {
    /**
     * checkNotNull throws IllegalStateException on a null value, and that exception is what fails
     * the stream.
     */
    override fun invoke(result: ProductListBusinessModel): ProductAggregations2 =
        checkNotNull(ApplyCurrentFiltersLambda(repository).invoke(result).aggregations)
}
