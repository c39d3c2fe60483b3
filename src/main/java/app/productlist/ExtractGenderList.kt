/*
 * Narrows a taxonomy result to its gender entries, usable both as a Kotlin function and as an
 * RxJava map function.
 */
package app.productlist

import app.catalogue.Taxonomy
import app.search2.KeywordSuggestion as GenderBusinessModel
import app.search2.TaxonomyBusinessModel

internal object ExtractGenderList : (TaxonomyBusinessModel) -> List<GenderBusinessModel>,
    io.reactivex.functions.Function<TaxonomyBusinessModel, List<GenderBusinessModel>> {
    override fun invoke(taxonomyList: TaxonomyBusinessModel): List<GenderBusinessModel> {
        // A missing GENDER key gives an empty list; each entry is cast to KeywordSuggestion, so an
        // entry of another type throws ClassCastException.
        return taxonomyList.taxonomies[Taxonomy.GENDER].orEmpty().map { it as GenderBusinessModel }
    }

    override fun apply(taxonomyList: TaxonomyBusinessModel): List<GenderBusinessModel> = invoke(taxonomyList)
}
