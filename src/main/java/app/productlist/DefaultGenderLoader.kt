/*
 * An RxJava function that turns a tab index and the genders list into that gender's ranking
 * stream, for a flattening step such as flatMap.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * The ranking for the default gender: the stored gender tab picks the gender key from the
 * genders list (no bounds check, as ListItemSelector), whose ranking is then requested and
 * followed, from the store given by [searchKeyword] when there is one.
 */
class DefaultGenderLoader(
    private val searchKeyword: String?,
    private val repository: GenderRepositoryImpl
) : Function<Pair<Int, List<String>>, ObservableSource<ProductListBusinessModel>> {

    override fun apply(selection: Pair<Int, List<String>>): ObservableSource<ProductListBusinessModel> {
        val (index, genders) = selection
        val gender = genders[index]
        // The choice is saved before the lookup is built; for example, index 1 of a two-item list
        // saves and looks up the second key.
        repository.saveGender(gender, searchKeyword)
        return GenderFilterLookup(searchKeyword, repository)(gender)
    }
}
