/*
 * Snackbar retry for the recently viewed screen: re-emits SingletonHolder.instance into tabsRelay.
 */
package ranking

import app.settings.SingletonHolder

class ReloadSnackbarAction(private val fragment: ProductRecentlyViewedFragment) : () -> Unit {
    override fun invoke() {
        fragment.tabListViewModel.tabsRelay.onNext(SingletonHolder.instance)
    }
}
