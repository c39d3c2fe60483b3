/*
 * Extends ProductListGateway with a stream of GenderBusinessModel lists and a one-shot lookup of a
 * nullable status for an item id.
 */
package app.productlist

import app.search2.KeywordSuggestion as GenderBusinessModel
import io.reactivex.Observable
import io.reactivex.Single

interface ProductSource: ProductListGateway {
    fun getStoreSelection(): Observable<List<GenderBusinessModel>>
    fun getItemStatus(id: Int): Single<Int?>
}
