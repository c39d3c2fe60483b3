/*
 * An RxJava consumer that ignores the delivered list and only hides the repository's loading
 * indicator, once for every list.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import io.reactivex.functions.Consumer

/**
 * Runs for each product list the repository's list stream delivers: the list has loaded, so the
 * repository's loading indicator is hidden.
 */
class ProductListLoadedHandler(private val repository: ProductSearchRepository) : Consumer<ProductListBusinessModel> {
    override fun accept(list: ProductListBusinessModel) {
        repository.hideLoading()
    }
}
