/*
 * Factory that keeps one raw provider per dependency. On each get it pulls one instance from each
 * provider and passes them to GenderRepositoryImpl's constructor, after the IO and main
 * schedulers. Because the providers are raw, every result is cast to its parameter type, so a
 * provider bound to the wrong type fails with ClassCastException only when get runs. Nothing is
 * cached: every get builds a new repository, and whether the dependencies are shared depends on
 * their own providers.
 */
package mm;

import analytics.AnalyticsTracker;
import app.action.AccountPrefs;
import app.action.AppSessionState;
import app.action.ObservableUserSettings;
import app.action2.HomeRepository;
import app.action2.PathSource;
import app.cookie.WebCookieHandler;
import app.devices.auth.AuthStateSource;
import app.di2.IoSchedulerProvider;
import app.mapping.MappingSource;
import app.product3.FavoriteDataManager;
import app.productlist.GenderRepositoryImpl;
import app.productsearch.viewmodel.ProductSearchApi;
import app.settings.NetworkMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.product2.ProductDataSource;
import remoteconfig.RemoteConfigSource;
import schedulers.MainSchedulerProvider;
import search.history.QueryHistoryDataManager;

/**
 * Builds a GenderRepositoryImpl (the product detail use case) from fifteen providers, subscribing
 * on the IO scheduler and observing on the main thread. Argument order follows the constructor.
 */
public final class ProductDetailUseCaseFactory implements Factory {
    /**
     * Raw Provider fields; each field's element type is fixed only by its matching cast in get, so
     * each field must feed the constructor slot it is cast for.
     */
    public final Provider networkMonitor;
    public final Provider search;
    public final Provider queryHistory;
    public final Provider favorite;
    public final Provider mapping;
    public final Provider remoteConfig;
    public final Provider cmsInfo;
    public final Provider analyticsTracker;
    public final Provider product;
    public final Provider appSessionState;
    public final Provider authState;
    public final Provider accountPrefs;
    public final Provider cookie;
    public final Provider userSettings;
    public final Provider cms;

    /**
     * Stored in the order given; swapping two arguments compiles, since all are raw Providers, and
     * shows up only as a ClassCastException in get.
     */
    public ProductDetailUseCaseFactory(Provider networkMonitor, Provider search, Provider queryHistory, Provider favorite, Provider mapping,
                Provider remoteConfig, Provider cmsInfo, Provider analyticsTracker, Provider product,
                Provider appSessionState, Provider authState, Provider accountPrefs, Provider cookie,
                Provider userSettings, Provider cms) {
        this.networkMonitor = networkMonitor;
        this.search = search;
        this.queryHistory = queryHistory;
        this.favorite = favorite;
        this.mapping = mapping;
        this.remoteConfig = remoteConfig;
        this.cmsInfo = cmsInfo;
        this.analyticsTracker = analyticsTracker;
        this.product = product;
        this.appSessionState = appSessionState;
        this.authState = authState;
        this.accountPrefs = accountPrefs;
        this.cookie = cookie;
        this.userSettings = userSettings;
        this.cms = cms;
    }

    @Override
    public Object get() {
        // The schedulers come from static providers, not injected ones, so every repository
        // subscribes on IO and observes on main whatever the graph binds. Each provider's result
        // is cast to its slot's type, e.g. cmsInfo to PathSource and cms to HomeRepository.
        return new GenderRepositoryImpl(IoSchedulerProvider.provideIoScheduler(), MainSchedulerProvider.provideScheduler(),
                (NetworkMonitor) networkMonitor.get(), (ProductSearchApi) search.get(),
                (QueryHistoryDataManager) queryHistory.get(), (FavoriteDataManager) favorite.get(),
                (MappingSource) mapping.get(), (RemoteConfigSource) remoteConfig.get(), (PathSource) cmsInfo.get(),
                (AnalyticsTracker) analyticsTracker.get(), (ProductDataSource) product.get(),
                (AppSessionState) appSessionState.get(), (AuthStateSource) authState.get(),
                (AccountPrefs) accountPrefs.get(), (WebCookieHandler) cookie.get(),
                (ObservableUserSettings) userSettings.get(), (HomeRepository) cms.get());
    }
}
