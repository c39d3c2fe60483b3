package app.favorite.bridge

import app.search2.TaxonomyBusinessModel

/**
 * Stores the received taxonomy model in the [SearchViewModel].
 */
class CategoriesUpdater(
    val viewModel: SearchViewModel
) : Function1<TaxonomyBusinessModel, Unit> {
    override fun invoke(input: TaxonomyBusinessModel) {
        // Replaces the whole model, and later suggestion clicks resolve slugs against it.
        viewModel.taxonomyModel = input
    }
}
