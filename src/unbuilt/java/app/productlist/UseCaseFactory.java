package app.productlist;

import app.di2.IoSchedulerProvider;

import app.di2.UuidProvider;

import app.settings.NetworkMonitor;

import app.productsearch.viewmodel.ProductSearchApi;

import app.catalogue.model.ProductListBusinessModel;

import store.search.model.SearchStoreBusinessModel;

import store.search.model.SearchRecommendedStoresBusinessModel;

import app.model.store.StoreListBusinessModel;

import app.history.QueryHistoryDataManager;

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

import store.product.StoreListProduct;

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

/**
 * Builds a new GenderRepositoryImpl on every get() from seventeen providers; only fifteen are
 * passed in, and the scheduler and UUID providers are fixed singletons.
 */
public final class UseCaseFactory implements vo.b_2 {
    public final es.a_2<QueryHistoryDataManager<SearchHistoryBusinessModel>> bannerProvider;
    public final es.a_2<FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>> cartProvider;
    public final es.a_2<WebCookieHandler> couponProvider;
    public final es.a_2<AnalyticsTracker> credentialProvider;
    public final es.a_2<HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>> checkoutProvider;
    public final es.a_2<NetworkMonitor> localeProvider;
    public final es.a_2<ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>> pipelineProvider;
    public final es.a_2<RemoteConfigSource<RemoteConfigBusinessModel>> promotionProvider;
    public final es.a_2<MappingSource<StringUtils>> priceProvider;
    public final es.a_2<ObservableUserSettings> stockProvider;
    public final es.a_2<AccountPrefs> productProvider;
    public final es.a_2<PathSource<CmsBusinessModelMap>> navigatorProvider;
    public final es.a_2<ProductDataSource<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProduct, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTargetBusinessModel, ProductPickupBusinessModel, ProductListBusinessModel, PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>> storeProvider;
    public final es.a_2<dr.q_2> sessionProvider;
    public final es.a_2<AuthStateSource> wishlistProvider;
    public final es.a_2<dr.q_2> settingsProvider;
    public final es.a_2<AppSessionState> orderProvider;

    public UseCaseFactory(es.a_2<NetworkMonitor> provider, es.a_2<ProductSearchApi<ProductListBusinessModel, SearchStoreBusinessModel, SearchRecommendedStoresBusinessModel, StoreListBusinessModel>> provider2, es.a_2<QueryHistoryDataManager<SearchHistoryBusinessModel>> provider3, es.a_2<FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>> provider4, es.a_2<MappingSource<StringUtils>> provider5, es.a_2<RemoteConfigSource<RemoteConfigBusinessModel>> provider6, es.a_2<PathSource<CmsBusinessModelMap>> provider7, es.a_2<AnalyticsTracker> provider8, es.a_2<ProductDataSource<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProduct, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTargetBusinessModel, ProductPickupBusinessModel, ProductListBusinessModel, PDPBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>> provider9, es.a_2<AppSessionState> provider10, es.a_2<AuthStateSource> provider11, es.a_2<AccountPrefs> provider12, es.a_2<WebCookieHandler> provider13, es.a_2<ObservableUserSettings> provider14, es.a_2<HomeRepository<CmsBusinessModelMap, TickerBusinessModel, CategoryMenu, MemberBannerBusinessModel>> provider15) {
        // These two are not injected, so callers cannot swap the scheduler or UUID source through
        // the constructor.
        IoSchedulerProvider ioSchedulerProvider = IoSchedulerProvider.InstanceHolder.INSTANCE;
        UuidProvider uuidProvider = UuidProvider.InstanceHolder.INSTANCE;
        // Field names do not match the types they hold, so follow the constructor order here, not
        // the names, when adding or moving a dependency.
        this.sessionProvider = ioSchedulerProvider;
        this.settingsProvider = uuidProvider;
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

    @Override // vo.b_2
    public final Object get() {
        // Argument order must match the GenderRepositoryImpl constructor exactly: scheduler, UUID,
        // then provider through provider15 in order. Several share generic-erased types, so a swap
        // may still compile. Each get() call on a provider happens again on every build, so any
        // provider that makes new objects gives a fresh set each time.
        return new GenderRepositoryImpl(this.sessionProvider.get(), this.settingsProvider.get(), this.localeProvider.get(), this.pipelineProvider.get(), this.bannerProvider.get(), this.cartProvider.get(), this.priceProvider.get(), this.promotionProvider.get(), this.navigatorProvider.get(), this.credentialProvider.get(), this.storeProvider.get(), this.orderProvider.get(), this.wishlistProvider.get(), this.productProvider.get(), this.couponProvider.get(), this.stockProvider.get(), this.checkoutProvider.get());
    }
}
