/*
 * Snackbar retry used by TabsObserver: re-emits SingletonHolder.instance into tabListVm.tabsRelay.
 */
package ranking

import app.settings.SingletonHolder

class ReloadTabsAction2(private val fragment: RankingListTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.tabListVm.tabsRelay.onNext(SingletonHolder.instance)
    }
}
