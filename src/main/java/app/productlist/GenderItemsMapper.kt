/*
 * Returns the gender taxonomy entries as keyword suggestions, or an empty list when there is no
 * gender entry.
 */
package app.productlist

import app.search2.KeywordSuggestion as GenderBusinessModel
import app.search2.TaxonomyBusinessModel
import app.catalogue.Taxonomy

internal object GenderItemsMapper : (TaxonomyBusinessModel) -> List<GenderBusinessModel> {
    override fun invoke(data: TaxonomyBusinessModel): List<GenderBusinessModel> {
        // An entry of another type makes the cast throw.
        return (data.taxonomies[Taxonomy.GENDER] ?: emptyList()).map { it as GenderBusinessModel }
    }
}
