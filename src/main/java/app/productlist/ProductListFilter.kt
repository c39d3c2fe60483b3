/*
 * A stateless RxJava predicate, kept as a single object, that screens product lists by their
 * total.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import io.reactivex.functions.Predicate

/**
 * Passes the lists the server has counted (a total is set); a list without a total has not been
 * loaded yet. An empty list with a total passes, so the empty result shows.
 */
object ProductListFilter : Predicate<ProductListBusinessModel> {
    /**
     * Only a null total fails; a total of 0 passes.
     */
    override fun test(list: ProductListBusinessModel): Boolean = list.total != null
}
