/*
 * Chooses a product stream for a gender name. Without a gender key it uses the product data
 * manager's stock stream; with a key it loads store filters for that key and name. In both cases
 * the name is lowercased with the default locale first.
 */
package app.productlist

import java.util.Locale
import app.catalogue.model.ProductListBusinessModel as StoreListProduct

internal class GenderFilterLookup(private val genderKey: String?, private val repository: GenderRepositoryImpl) :
    (String) -> io.reactivex.subjects.Subject<StoreListProduct> {
    override fun invoke(genderName: String): io.reactivex.subjects.Subject<StoreListProduct> {
        return if (genderKey == null) {
            repository.productDataManager.observeProductStock(genderName.lowercase(Locale.getDefault()))
        } else {
            repository.searchDataManager.loadStoreFilters(genderKey, genderName.lowercase(Locale.getDefault()))
        }
    }
}
