/*
 * Refreshes taxonomies with the stored favorite flag and runs the request through
 * executeWithDefaults.
 */
package app.productlist

class ToggleFavoritesAction(
    private val viewModel: BaseRecentlyViewedRepository,
    private val hasFavoriteL2: Boolean
) : () -> Unit {
    override fun invoke() {
        val request = viewModel.productDataManager.refreshTaxonomies(hasFavoriteL2)
        viewModel.executeWithDefaults(request)
    }
}
