package ranking

import app.settings.SingletonHolder

class ReloadTabsAction(private val owner: ProductListTabFragment) : Function0<Unit> {
    override fun invoke() {
        // SingletonHolder only serves as the trigger value for a tab reload.
        owner.tabListVm.tabsRelay.onNext(SingletonHolder)
    }
}
