/*
 * Handles a tab page change in the product list tab fragment. For an index inside the tab data, it
 * stores the tab's name and gender key on the view model and, when the fragment has a tab-list
 * argument, logs a screen path built from the tab's keys. Every index is then pushed to
 * selectedTabRelay. Outside pickup mode it tracks an app event and either subscribes to bubble
 * state combined with chat settings, or, with that feature off, marks loading finished and pushes
 * a hidden bubble.
 */
package ranking

import app.catalogue.PageParameter
import app.productlist.BubbleStateUpdater
import app.productlist.IgnoreErrorLambda
import app.productlist.ProductTabList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class CategoryTabListener(
    private val tabData: ProductTabList,
    private val owner: ProductListTabFragment
) : TabPagerAdapter.OnPageSelectedListener {
    override fun onPageSelected(i: Int) {
        if (i < tabData.items.size) {
            val item = tabData.items[i]
            owner.tabListVm.apply {
                // Tabs without a category id get an empty tab name.
                tabName = if (item.categoryId != null) item.tabName else ""
                genderKey = item.genderKey
            }
            if (owner.productTabListArg != null) {
                // Null keys become empty path segments, so a tab with only genderKey "g" logs
                // "/app/g///".
                owner.firebaseAnalyticsManager.logScreen(
                    "/app/${item.genderKey ?: ""}/${item.classKey ?: ""}/${item.categoryKey ?: ""}/",
                    ProductListTabFragment::class.java.name,
                    pageGroup = "l3"
                )
            }
        }
        // Emitted even when i is outside the tab data.
        owner.tabListVm.selectedTabRelay.onNext(i)
        if (!owner.isPickupMode()) {
            owner.tabListVm.run {
                iqUseCase.trackAppEventWithDefaults(
                    page = PageParameter.PAGE_L3.value,
                    appType = PageParameter.APP_TYPE.value,
                    origin = origin,
                    tabName = tabName,
                    genderKey = genderKey,
                    isGuest = true
                )
                if (featureFlagsConfiguration.isIxtaVoEnabled()) {
                    // Repeated pairs are skipped by distinctUntilChanged, and errors go to
                    // IgnoreErrorLambda.
                    disposables += Observables.combineLatest(
                        iqUseCase.shouldShowBubble(PageParameter.PAGE_L3.value),
                        ixtaVoUseCase.getChatSetting()
                    )
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = IgnoreErrorLambda,
                            onNext = BubbleStateUpdater(this)
                        )
                } else {
                    ixtaVoLoading.value = false
                    refreshBubbleListener.onNext(false)
                    refreshBubble()
                }
            }
        }
    }
}
