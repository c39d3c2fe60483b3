/*
 * A Dagger factory that builds one of four objects from the same twelve injected providers, with
 * caseIndex, fixed at construction, choosing which. Case 0 null-checks every dependency by name
 * and builds SearchRepositoryImpl. Case 1 builds the app.productlist ProductSearchRepository, case
 * 2 builds ProductRecommendationSource, and any other index builds StartupPresenter. Every branch
 * calls each provider once, in field order, and casts the raw result to the type that branch
 * expects, so a value of the wrong type fails with ClassCastException at its cast. Each get
 * returns a newly constructed object.
 */
package app.di2;

import analytics.AnalyticsTracker;
import app.action.AppSessionState;
import app.action.ObservableUserSettings;
import app.action.UserSettings;
import app.action2.HomeRepository;
import app.action2.PathSource;
import app.account2.LinkageContract;
import app.devices.auth.AuthStateSource;
import app.mapping.MappingSource;
import app.product2.ProductCacheStore;
import app.product2.ProductDataSource;
import app.product3.FavoriteDataManager;
import app.productlist.ProductRecommendationSource;
import app.productlist.ProductSearchRepository;
import app.productsearch.viewmodel.ProductSearchApi;
import app.productsearch.viewmodel.SearchRepositoryImpl;
import app.productsearch.viewmodel.SearchRequester;
import app.remoteconfig.StartupPresenter;
import app.response.Converter;
import app.settings.NetworkMonitor;
import app.store.StoreLocalSource;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import search.history.QueryHistoryDataManager;
import payment3.PaymentDataManager;
import remoteconfig.RemoteConfigSource;
import storeselection.StoreSelectionStorage;
import kotlin.jvm.internal.Intrinsics;

public final class MultiSourceProvider implements Factory {
    /**
     * Selects the branch of get. Values 0, 1 and 2 each have their own case, and every other
     * value, including negative ones, falls through to the default branch that builds
     * StartupPresenter.
     */
    public final int caseIndex;

    /**
     * The twelve provider fields are named only for their case 0 roles. Cases 1, 2 and default
     * read other types from the same slots, so what a slot holds depends on caseIndex.
     */
    public final Provider productRemoteProvider;
    public final Provider remoteProvider;
    public final Provider productLocalProvider;
    public final Provider storeLocalProvider;
    public final Provider storeSelectionLocalProvider;
    public final Provider searchProductMapperProvider;
    public final Provider searchStoreMapperProvider;
    public final Provider recommendedStoreMapperProvider;
    public final Provider storeListMapperProvider;
    public final Provider storeStockDetailListMapperProvider;
    public final Provider devicesDataManagerProvider;
    public final Provider storeProductsRankingMapperProvider;

    /**
     * Only stores the providers and does not call them, so nothing is resolved until get runs;
     * caseIndex comes last even though it is the first field.
     */
    public MultiSourceProvider(Provider productRemote, Provider remote, Provider productLocal, Provider storeLocal, Provider storeSelectionLocal,
                               Provider searchProductMapper, Provider searchStoreMapper, Provider recommendedStoreMapper,
                               Provider storeListMapper, Provider storeStockDetailListMapper,
                               Provider devicesDataManager, Provider storeProductsRankingMapper, int caseIndex) {
        this.caseIndex = caseIndex;
        this.productRemoteProvider = productRemote;
        this.remoteProvider = remote;
        this.productLocalProvider = productLocal;
        this.storeLocalProvider = storeLocal;
        this.storeSelectionLocalProvider = storeSelectionLocal;
        this.searchProductMapperProvider = searchProductMapper;
        this.searchStoreMapperProvider = searchStoreMapper;
        this.recommendedStoreMapperProvider = recommendedStoreMapper;
        this.storeListMapperProvider = storeListMapper;
        this.storeStockDetailListMapperProvider = storeStockDetailListMapper;
        this.devicesDataManagerProvider = devicesDataManager;
        this.storeProductsRankingMapperProvider = storeProductsRankingMapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object get() {
        // Resolves all providers again on each call and keeps no result here, so two calls give
        // two separate objects.
        switch (caseIndex) {
            case 0: {
                // This name is fully qualified because the simple name ProductSearchRepository is
                // imported from app.productlist for case 1.
                app.product2.ProductSearchRepository productRemote = (app.product2.ProductSearchRepository) productRemoteProvider.get();
                SearchRequester remote = (SearchRequester) remoteProvider.get();
                ProductCacheStore productLocal = (ProductCacheStore) productLocalProvider.get();
                StoreLocalSource storeLocal = (StoreLocalSource) storeLocalProvider.get();
                StoreSelectionStorage storeSelectionLocal = (StoreSelectionStorage) storeSelectionLocalProvider.get();
                Converter searchProductMapper = (Converter) searchProductMapperProvider.get();
                Converter searchStoreMapper = (Converter) searchStoreMapperProvider.get();
                Converter recommendedStoreMapper = (Converter) recommendedStoreMapperProvider.get();
                Converter storeListMapper = (Converter) storeListMapperProvider.get();
                Converter storeStockDetailListMapper = (Converter) storeStockDetailListMapperProvider.get();
                // The slot named devicesDataManager yields an AuthStateSource in this case.
                AuthStateSource devicesDataManager = (AuthStateSource) devicesDataManagerProvider.get();
                Converter storeProductsRankingMapper = (Converter) storeProductsRankingMapperProvider.get();
                // Each slot value is passed to Intrinsics.checkNotNullParameter together with its parameter name. This
                // happens before construction, so a bad slot is reported by name.
                Intrinsics.checkNotNullParameter(productRemote, "productRemote");
                Intrinsics.checkNotNullParameter(remote, "remote");
                Intrinsics.checkNotNullParameter(productLocal, "productLocal");
                Intrinsics.checkNotNullParameter(storeLocal, "storeLocal");
                Intrinsics.checkNotNullParameter(storeSelectionLocal, "storeSelectionLocal");
                Intrinsics.checkNotNullParameter(searchProductMapper, "searchProductMapper");
                Intrinsics.checkNotNullParameter(searchStoreMapper, "searchStoreMapper");
                Intrinsics.checkNotNullParameter(recommendedStoreMapper, "recommendedStoreMapper");
                Intrinsics.checkNotNullParameter(storeListMapper, "storeListMapper");
                Intrinsics.checkNotNullParameter(storeStockDetailListMapper, "storeStockDetailListMapper");
                Intrinsics.checkNotNullParameter(devicesDataManager, "devicesDataManager");
                Intrinsics.checkNotNullParameter(storeProductsRankingMapper, "storeProductsRankingMapper");
                // Arguments follow the order in which the slots were read. The diamond lets the
                // generic type be inferred, and get suppresses the resulting unchecked warning.
                return new SearchRepositoryImpl<>(
                        productRemote,
                        remote,
                        productLocal,
                        storeLocal,
                        storeSelectionLocal,
                        searchProductMapper,
                        searchStoreMapper,
                        recommendedStoreMapper,
                        storeListMapper,
                        storeStockDetailListMapper,
                        devicesDataManager,
                        storeProductsRankingMapper
                );
            }

            case 1: {
                // Cases 1, 2 and default run no null checks, so a null from any object slot
                // reaches the constructor as it is; slots one and two hold the schedulers in all
                // three of these branches.
                Scheduler firstScheduler = (Scheduler) productRemoteProvider.get();
                Scheduler secondScheduler = (Scheduler) remoteProvider.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) productLocalProvider.get();
                ProductSearchApi productSearchApi = (ProductSearchApi) storeLocalProvider.get();
                QueryHistoryDataManager queryHistoryDataManager = (QueryHistoryDataManager) storeSelectionLocalProvider.get();
                // Case 1 reads slots six to twelve as FavoriteDataManager, ProductDataSource,
                // MappingSource, RemoteConfigSource, PathSource, AnalyticsTracker and
                // HomeRepository, in that order.
                FavoriteDataManager favoriteDataManager = (FavoriteDataManager) searchProductMapperProvider.get();
                ProductDataSource productDataSource = (ProductDataSource) searchStoreMapperProvider.get();
                MappingSource mappingSource = (MappingSource) recommendedStoreMapperProvider.get();
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) storeListMapperProvider.get();
                PathSource pathSource = (PathSource) storeStockDetailListMapperProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) devicesDataManagerProvider.get();
                HomeRepository homeRepository = (HomeRepository) storeProductsRankingMapperProvider.get();
                // The constructor order differs from the read order: HomeRepository from slot
                // twelve goes first, and the two schedulers from slots one and two go last.
                final ProductSearchRepository repo = new ProductSearchRepository(
                        homeRepository,
                        pathSource,
                        favoriteDataManager,
                        queryHistoryDataManager,
                        mappingSource,
                        productDataSource,
                        remoteConfigSource,
                        productSearchApi,
                        analyticsTracker,
                        networkMonitor,
                        firstScheduler,
                        secondScheduler
                );
                return repo;
            }

            case 2: {
                Scheduler firstScheduler = (Scheduler) productRemoteProvider.get();
                Scheduler secondScheduler = (Scheduler) remoteProvider.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) productLocalProvider.get();
                ProductSearchApi productSearchApi = (ProductSearchApi) storeLocalProvider.get();
                QueryHistoryDataManager queryHistoryDataManager = (QueryHistoryDataManager) storeSelectionLocalProvider.get();
                FavoriteDataManager favoriteDataManager = (FavoriteDataManager) searchProductMapperProvider.get();
                // Here slot seven is MappingSource, and ProductDataSource moves to slot eleven, so
                // providers wired for case 1 cannot be reused unchanged for case 2 even though the
                // types are the same.
                MappingSource mappingSource = (MappingSource) searchStoreMapperProvider.get();
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) recommendedStoreMapperProvider.get();
                PathSource pathSource = (PathSource) storeListMapperProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) storeStockDetailListMapperProvider.get();
                ProductDataSource productDataSource = (ProductDataSource) devicesDataManagerProvider.get();
                HomeRepository homeRepository = (HomeRepository) storeProductsRankingMapperProvider.get();
                // Uses the same constructor argument order as case 1, so only the mapping from
                // slot to type and the class being built differ.
                final ProductRecommendationSource src = new ProductRecommendationSource(
                        homeRepository,
                        pathSource,
                        favoriteDataManager,
                        queryHistoryDataManager,
                        mappingSource,
                        productDataSource,
                        remoteConfigSource,
                        productSearchApi,
                        analyticsTracker,
                        networkMonitor,
                        firstScheduler,
                        secondScheduler
                );
                return src;
            }

            // Reached for any caseIndex other than 0, 1 or 2.
            default: {
                Scheduler firstScheduler = (Scheduler) productRemoteProvider.get();
                Scheduler secondScheduler = (Scheduler) remoteProvider.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) productLocalProvider.get();
                // Slot four is unboxed from Integer. A null from that provider throws
                // NullPointerException here, and a non-Integer value throws ClassCastException.
                int intValue = (Integer) storeLocalProvider.get();
                // Fully qualified because the simple name RemoteConfigSource is imported from the
                // remoteconfig package and is read from slot seven below; slot five holds the
                // app.remoteconfig type.
                app.remoteconfig.RemoteConfigSource appRemoteConfigSource = (app.remoteconfig.RemoteConfigSource) storeSelectionLocalProvider.get();
                AuthStateSource authStateSource = (AuthStateSource) searchProductMapperProvider.get();
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) searchStoreMapperProvider.get();
                LinkageContract linkageContract = (LinkageContract) recommendedStoreMapperProvider.get();
                AppSessionState appSessionState = (AppSessionState) storeListMapperProvider.get();
                ObservableUserSettings observableUserSettings = (ObservableUserSettings) storeStockDetailListMapperProvider.get();
                UserSettings userSettings = (UserSettings) devicesDataManagerProvider.get();
                PaymentDataManager paymentDataManager = (PaymentDataManager) storeProductsRankingMapperProvider.get();
                // Unlike cases 1 and 2, this constructor takes the values in exactly the order
                // they were read, slots one to twelve.
                final StartupPresenter presenter = new StartupPresenter(
                        firstScheduler,
                        secondScheduler,
                        networkMonitor,
                        intValue,
                        appRemoteConfigSource,
                        authStateSource,
                        remoteConfigSource,
                        linkageContract,
                        appSessionState,
                        observableUserSettings,
                        userSettings,
                        paymentDataManager
                );
                return presenter;
            }
        }
    }
}
