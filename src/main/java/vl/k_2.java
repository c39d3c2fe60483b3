/*
 * A Dagger Factory whose id picks which use case get builds. Each call builds a new instance from
 * the providers' current values, with the IO and main schedulers as its first two arguments.
 */
package vl;

import analytics.AnalyticsTracker;
import app.action.AppSessionState;
import app.action.ItemSource;
import app.action2.HomeRepository;
import app.account2.LinkageContract;
import app.action2.PathSource;
import app.cookie.WebCookieHandler;
import app.devices.auth.AuthStateSource;
import app.login.LoginViewModel;
import app.di2.IoSchedulerProvider;
import app.mapping.MappingSource;
import app.product2.ProductDataSource;
import app.product3.FavoriteDataManager;
import app.productlist.RecentlyViewedRepository;
import app.productsearch.viewmodel.ProductSearchApi;
import app.settings.FeatureFlagsConfiguration;
import app.settings.NetworkMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;
import login.LoginRepository;
import payment3.PaymentDataManager;
import remoteconfig.RemoteConfigSource;
import schedulers.MainSchedulerProvider;
import search.history.QueryHistoryDataManager;

/**
 * Builds a use case from thirteen providers, picked by id, subscribing on the IO scheduler and
 * observing on the main thread. Id 1 is the recently viewed list (RecentlyViewedRepository); id 0 is
 * the login use case (LoginViewModel).
 */
public final class k_2 implements Factory {
    /**
     * Positional providers; what each one supplies depends on the id, and get casts it to the type
     * its position expects.
     */
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final Provider p8;
    public final Provider p9;
    public final Provider p10;
    public final Provider p11;
    public final Provider p12;
    public final Provider p13;
    /**
     * Fixed at construction; only 0 and 1 are handled.
     */
    public final int id;

    public k_2(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7,
               Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, int id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // Reads p2 to p7, p10 and p12 in argument order; a provider that returns another
                // type fails here with ClassCastException.
                return new LoginViewModel(IoSchedulerProvider.provideIoScheduler(), MainSchedulerProvider.provideScheduler(),
                        (LinkageContract) p2.get(), (AppSessionState) p3.get(), (FavoriteDataManager) p4.get(),
                        (WebCookieHandler) p5.get(), (LoginRepository) p6.get(), (AnalyticsTracker) p7.get(),
                        (PaymentDataManager) p10.get(), (FeatureFlagsConfiguration) p12.get());
            case 1:
                // Uses all thirteen providers, p1 to p13, in argument order after the two
                // schedulers, so their order must match the constructor's.
                return new RecentlyViewedRepository(IoSchedulerProvider.provideIoScheduler(), MainSchedulerProvider.provideScheduler(),
                        (NetworkMonitor) p1.get(), (ProductSearchApi) p2.get(), (QueryHistoryDataManager) p3.get(),
                        (FavoriteDataManager) p4.get(), (RemoteConfigSource) p5.get(), (PathSource) p6.get(),
                        (AnalyticsTracker) p7.get(), (ProductDataSource) p8.get(), (AppSessionState) p9.get(),
                        (ItemSource) p10.get(), (AuthStateSource) p11.get(), (MappingSource) p12.get(),
                        (HomeRepository) p13.get());
            default:
                // Any other id fails on the first get, with the id as the error's message.
                throw new AssertionError(id);
        }
    }
}
