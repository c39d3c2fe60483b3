/*
 * Dagger factory that builds a GenderRepositoryImpl from seventeen providers: fifteen passed into
 * the constructor and two scheduler-typed ones taken from static holders inside it. Each get()
 * asks every provider for a value and hands them to the GenderRepositoryImpl constructor in a
 * fixed order. Nothing is cached here, so every call creates a new repository, and whether its
 * dependencies are shared with other repositories depends only on how each provider is scoped.
 */
package app.productlist;

import app.di2.IoSchedulerProvider;

import app.di2.UuidProvider;

import app.settings.NetworkMonitor;

import app.productsearch.viewmodel.ProductSearchApi;

import app.catalogue.model.ProductListBusinessModel;

import dagger.internal.Factory;
import store.search.model.SearchStoreBusinessModel;

import store.search.model.SearchRecommendedStoresBusinessModel;

import app.model.store.StoreListBusinessModel;

import search.history.QueryHistoryDataManager;

import app.search2.SearchHistoryBusinessModel;

import app.product3.FavoriteDataManager;

import app.favorite.model.FavoriteProductsBusinessModel;

import app.favorite.model.FavoriteAllBusinessModel;

import app.mapping.MappingSource;

import app.oblanex.StringUtils;

import app.remoteconfig.RemoteConfigBusinessModel;

import remoteconfig.RemoteConfigSource;

import app.action2.PathSource;

import app.cms.model.CmsBusinessModelMap;

import analytics.AnalyticsTracker;

import app.product2.ProductDataSource;

import app.product.model.ProductBusinessModel;

import app.material.ProductMaterialBusinessModel;

import store.product.StoreListProductBusinessModel;

import app.search2.TaxonomyBusinessModel;

import app.search2.KeywordSuggestionModel;

import app.search2.ProductListTargetBusinessModel;

import app.product.model.ProductPickupBusinessModel;

import app.product.model.PDPBannerBusinessModel;

import app.product.model.NextProductBusinessModel;

import app.product.model.CollectionProductBusinessModel;

import app.action.AppSessionState;

import app.devices.auth.AuthStateSource;

import app.action.AccountPrefs;

import app.cookie.WebCookieHandler;

import app.action.ObservableUserSettings;

import app.action2.HomeRepository;

import app.storelist.model.TickerBusinessModel;

import app.storelist.model.MemberBannerBusinessModel;

import app.menu.CategoryMenu;

public final class UseCaseFactory implements Factory {
    /**
     * Holds the QueryHistoryDataManager provider from the constructor's third argument; get()
     * passes its value fifth to GenderRepositoryImpl. Here and below, go by each field's type
     * rather than its name when rewiring.
     */
    public final javax.inject.Provider<QueryHistoryDataManager<SearchHistoryBusinessModel>> bannerProvider;
    public final javax.inject.Provider<FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>> cartProvider;
    public final javax.inject.Provider<WebCookieHandler> couponProvider;
    public final javax.inject.Provider<AnalyticsTracker> credentialProvider;
    public final javax.inject.Provider<HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>> checkoutProvider;
    /**
     * From the constructor's first argument and passed third to GenderRepositoryImpl, after the
     * two fixed scheduler-typed providers.
     */
    public final javax.inject.Provider<NetworkMonitor> localeProvider;
    /**
     * The four-type ProductSearchApi provider, from the second argument and passed fourth.
     */
    public final javax.inject.Provider<ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>> pipelineProvider;
    public final javax.inject.Provider<RemoteConfigSource<RemoteConfigBusinessModel>> promotionProvider;
    public final javax.inject.Provider<MappingSource<StringUtils>> priceProvider;
    public final javax.inject.Provider<ObservableUserSettings> stockProvider;
    public final javax.inject.Provider<AccountPrefs> productProvider;
    public final javax.inject.Provider<PathSource<CmsBusinessModelMap>> navigatorProvider;
    public final javax.inject.Provider<ProductDataSource<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTargetBusinessModel, ProductPickupBusinessModel, ProductListBusinessModel, PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>> storeProvider;
    /**
     * Not a constructor argument: always set to IoSchedulerProvider.InstanceHolder.INSTANCE and
     * passed first to GenderRepositoryImpl.
     */
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionProvider;
    public final javax.inject.Provider<AuthStateSource> wishlistProvider;
    /**
     * Always UuidProvider.Holder.INSTANCE and passed second; it has the same declared type as
     * sessionProvider, so swapping the two would still compile.
     */
    public final javax.inject.Provider<io.reactivex.Scheduler> settingsProvider;
    public final javax.inject.Provider<AppSessionState> orderProvider;

    /**
     * Parameter order differs from field declaration order; provider n lands in the field whose
     * value get() passes in position n + 2.
     */
    public UseCaseFactory(javax.inject.Provider<NetworkMonitor> provider, javax.inject.Provider<ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>> provider2, javax.inject.Provider<QueryHistoryDataManager<SearchHistoryBusinessModel>> provider3, javax.inject.Provider<FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>> provider4, javax.inject.Provider<MappingSource<StringUtils>> provider5, javax.inject.Provider<RemoteConfigSource<RemoteConfigBusinessModel>> provider6, javax.inject.Provider<PathSource<CmsBusinessModelMap>> provider7, javax.inject.Provider<AnalyticsTracker> provider8, javax.inject.Provider<ProductDataSource<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTargetBusinessModel, ProductPickupBusinessModel, ProductListBusinessModel, PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>> provider9, javax.inject.Provider<AppSessionState> provider10, javax.inject.Provider<AuthStateSource> provider11, javax.inject.Provider<AccountPrefs> provider12, javax.inject.Provider<WebCookieHandler> provider13, javax.inject.Provider<ObservableUserSettings> provider14, javax.inject.Provider<HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>> provider15) {
        // Both fixed providers come from static holders, so every UseCaseFactory shares the same
        // two instances.
        IoSchedulerProvider ioSchedulerProvider = IoSchedulerProvider.InstanceHolder.INSTANCE;
        UuidProvider uuidProvider = UuidProvider.Holder.INSTANCE;
        this.sessionProvider = ioSchedulerProvider;
        this.settingsProvider = uuidProvider;
        // Fields are assigned in the same order get() reads them, which makes the n + 2 mapping
        // easy to check line by line.
        this.localeProvider = provider;
        this.pipelineProvider = provider2;
        this.bannerProvider = provider3;
        this.cartProvider = provider4;
        this.priceProvider = provider5;
        this.promotionProvider = provider6;
        this.navigatorProvider = provider7;
        this.credentialProvider = provider8;
        this.storeProvider = provider9;
        this.orderProvider = provider10;
        this.wishlistProvider = provider11;
        this.productProvider = provider12;
        this.couponProvider = provider13;
        this.stockProvider = provider14;
        this.checkoutProvider = provider15;
    }

    /**
     * Returns Object because Factory is implemented raw here, so callers see GenderRepositoryImpl
     * only after a cast.
     */
    @Override // Factory
    public final Object get() {
        // Example: the value from provider9, a ProductDataSource, goes to storeProvider and
        // becomes the eleventh argument. Arguments are evaluated left to right, so providers are
        // queried in that order, and one that throws stops the rest and propagates to the caller
        // of get().
        return new GenderRepositoryImpl(this.sessionProvider.get(), this.settingsProvider.get(), this.localeProvider.get(), this.pipelineProvider.get(), this.bannerProvider.get(), this.cartProvider.get(), this.priceProvider.get(), this.promotionProvider.get(), this.navigatorProvider.get(), this.credentialProvider.get(), this.storeProvider.get(), this.orderProvider.get(), this.wishlistProvider.get(), this.productProvider.get(), this.couponProvider.get(), this.stockProvider.get(), this.checkoutProvider.get());
    }
}
