/*
 * An RxJava function for a Maybe-flattening step that returns a MaybeSource, rewriting each loaded
 * list through ApplyCurrentFiltersLambda.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * Gives each loaded list with its filters set to the repository's selected store and inventory
 * condition (as ApplyCurrentFiltersLambda does for the search results).
 */
class ProductListTransformer(private val repository: ProductSearchRepository) :
    Function<ProductListBusinessModel, MaybeSource<ProductListBusinessModel>> {
    /**
     * Maybe.just emits exactly one value, so every list passes through and none is dropped here.
     */
    override fun apply(list: ProductListBusinessModel): MaybeSource<ProductListBusinessModel> =
        Maybe.just(ApplyCurrentFiltersLambda(repository).invoke(list))
}
