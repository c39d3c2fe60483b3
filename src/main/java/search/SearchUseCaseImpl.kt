/*
 * Loads category menus from a home repository and exposes them as RxJava 2 streams.
 * searchCategories starts a fetch through the base presenter, which was given the schedulers and
 * network monitor. Separately, it watches the repository's category observable and keeps only
 * entries whose term matches.
 */
package search

import app.action2.HomeRepository
import app.catalogue.NetworkBoundPresenter
import app.cms.model.CmsBusinessModelMap
import app.menu.CategoryMenu
import app.settings.NetworkMonitor
import app.storelist.model.MemberBannerBusinessModel
import app.storelist.model.TickerBusinessModel
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Scheduler
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.observable.ObservableMap

internal class SearchUseCaseImpl(
        subscribeOnScheduler: Scheduler,
        observeOnScheduler: Scheduler,
        networkStateObserver: NetworkMonitor,
        private val cmsDataManager: HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>
) : NetworkBoundPresenter(
        subscribeOnScheduler,
        observeOnScheduler,
        networkStateObserver
), SearchUseCase {

    override fun searchCategories(searchTerm: String): ObservableMap<Pair<String, CategoryMenu>, CategoryMenu> {
       // Each call starts a new fetch, converted from RxJava 3. The returned stream is not tied to
       // this completable, so results arrive only through the repository's category observable.
       executeWithDefaults(RxJavaBridge.toV2Completable(cmsDataManager.fetchCategoryMenu(searchTerm)))
        // keep only results for the requested term, then unwrap the menu
        val categories = ObservableFilter(RxJavaBridge.toV2Observable(cmsDataManager.observeCategoryFor(searchTerm))) { it.first == searchTerm }
        return ObservableMap(categories, CategoryMapper)
    }
}
