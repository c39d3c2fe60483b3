/*
 * Builds a product search repository from its data sources and adds two ProductSource reads on top
 * of it. Every constructor argument is handed unchanged, in order, to ProductSearchRepository, and
 * productDataManager is also kept locally as repository. getItemStatus reads the stored page index
 * and substitutes the caller's paging position when it is unset, and getStoreSelection narrows the
 * taxonomy stream to its gender entries.
 */
package app.productlist

import analytics.AnalyticsTracker
import app.action2.HomeRepository
import app.action2.PathSource
import app.mapping.MappingSource
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PDPBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.product2.ProductDataSource
import app.product3.FavoriteDataManager
import app.catalogue.model.ProductListBusinessModel
import app.material.ProductMaterialBusinessModel
import app.search2.KeywordSuggestion as GenderBusinessModel
import app.search2.KeywordSuggestionModel
import app.search2.ProductListTargetBusinessModel
import app.search2.TaxonomyBusinessModel
import app.productsearch.viewmodel.ProductSearchApi
import search.history.QueryHistoryDataManager
import remoteconfig.RemoteConfigSource
import app.settings.NetworkMonitor
import store.product.StoreListProductBusinessModel as StoreListProduct
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import app.cms.model.CmsBusinessModelMap
import app.menu.CategoryMenu
import app.storelist.model.MemberBannerBusinessModel
import app.storelist.model.TickerBusinessModel
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.search2.SearchHistoryBusinessModel
import app.oblanex.StringUtils
import app.remoteconfig.RemoteConfigBusinessModel
import app.model.store.StoreListBusinessModel
import store.search.model.SearchRecommendedStoresBusinessModel
import store.search.model.SearchStoreBusinessModel

internal class ProductRecommendationSource constructor(
    cmsDataManager: HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>,
    cmsInfoDataManager: PathSource<CmsBusinessModelMap>,
    favoriteDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
    queryHistoryDataManager: QueryHistoryDataManager<SearchHistoryBusinessModel>,
    mappingDataManager: MappingSource<StringUtils>,
    productDataManager: ProductDataSource<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProduct, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTargetBusinessModel, ProductPickupBusinessModel, ProductListBusinessModel, PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>,
    remoteConfigDataManager: RemoteConfigSource<RemoteConfigBusinessModel>,
    searchDataManager: ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>,
    appsFlyerManager: AnalyticsTracker,
    networkStateObserver: NetworkMonitor,
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler
) : ProductSearchRepository(
    cmsDataManager,
    cmsInfoDataManager,
    favoriteDataManager,
    queryHistoryDataManager,
    mappingDataManager,
    productDataManager,
    remoteConfigDataManager,
    searchDataManager,
    appsFlyerManager,
    networkStateObserver,
    subscribeOnScheduler,
    observeOnScheduler
),
    ProductSource {

    // Same object the superclass receives as productDataManager, kept so getItemStatus can call
    // getPageIndex directly.
    private val repository = productDataManager

    // DefaultPageIndex is used here through its RxJava apply. Example: with pagingPosition 3, a
    // stored -1 becomes 3, while a stored 5 stays 5.
    override fun getItemStatus(pagingPosition: Int): Single<Int?> =
        repository.getPageIndex().map(DefaultPageIndex(pagingPosition))

    // Each taxonomy emission becomes a list of KeywordSuggestion entries under Taxonomy.GENDER; an
    // emission without that key yields an empty list, and an entry of another type ends the stream
    // with a ClassCastException.
    override fun getStoreSelection(): Observable<List<GenderBusinessModel>> =
        observeTaxonomy().map(ExtractGenderList)
}
