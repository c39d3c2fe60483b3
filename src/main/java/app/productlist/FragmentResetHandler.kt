/*
 * Resets the search view model: navigates to an empty destination, shows loading, clears the
 * filter, resets state and reloads products.
 */
package app.productlist

import navigation.Destination

class FragmentResetHandler(private val searchViewModel: SearchViewModel) : Function1<String, Unit> {
    override fun invoke(message: String) {
        searchViewModel.navigationEvents.onNext(Destination())
        searchViewModel.loading.set(true)
        searchViewModel.currentFilterModel = null
        searchViewModel.resetState()
        searchViewModel.loadProducts(true, false)
    }
}
