package search

import app.action2.HomeRepository
import app.catalogue.NetworkBoundPresenter
import app.cms.model.CmsBusinessModelMap
import app.menu.CategoryMenu
import app.settings.NetworkMonitor
import app.storelist.model.MemberBannerBusinessModel
import app.storelist.model.TickerBusinessModel
import dr.q_2
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import or.f0_2
import or.s

/**
 * Each searchCategories call starts a new fetch, even when the term repeats.
 */
internal class SearchUseCaseImpl(
        subscribeOnScheduler: q_2,
        observeOnScheduler: q_2,
        networkStateObserver: NetworkMonitor,
        private val cmsDataManager: HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>
) : NetworkBoundPresenter(
        subscribeOnScheduler,
        observeOnScheduler,
        networkStateObserver
), SearchUseCase {

    override fun searchCategories(searchTerm: String): f0_2<Pair<String, CategoryMenu>, CategoryMenu> {
       // The fetch starts before the result stream is built; results come back only through
       // observeCategoryFor.
       executeWithDefaults(RxJavaBridge.toV2Completable(cmsDataManager.fetchCategoryMenu(searchTerm)))
        // keep only results for the requested term, then unwrap the menu
        val categories = s(RxJavaBridge.toV2Observable(cmsDataManager.observeCategoryFor(searchTerm))) { it.first == searchTerm }
        return f0_2(categories, CategoryMapper)
    }
}
