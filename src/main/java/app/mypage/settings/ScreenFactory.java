/*
 * Dagger factory that builds either a SettingsPresenter or a SearchViewModel, chosen by the kind
 * given last to the constructor. The eleven providers are positional slots with no fixed meaning:
 * each branch of get reads all eleven in the same order but casts them to different types. So a
 * slot like primaryProvider yields the UI Scheduler for kind 0 and a ProductListGateway otherwise.
 * Every get call asks each provider once and constructs a new object, so sharing depends only on
 * how the providers themselves are scoped.
 */
package app.mypage.settings;

import app.account2.LinkageContract;
import app.action.AppSessionState;
import dagger.internal.Factory;
import payment3.PaymentDataManager;
import app.devices.auth.SessionCleaner;
import app.favorite.FavoriteListUseCase;
import app.order.repository.OrderRepository;
import app.productlist.GenderCache;
import app.productlist.ProductListGateway;
import app.productlist.SearchViewModel;
import app.settings.ContextHolder;
import app.settings.NetworkMonitor;
import app.settings.UiState;
import app.storeselection.StoreSelectionView;
import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.CertonaReporter;
import io.reactivex.Scheduler;
import remoteconfig.RemoteConfigSource;

public final class ScreenFactory implements Factory {

    public final int _kind;  // 0=SettingsPresenter, anything else=SearchViewModel
    /**
     * The type each slot must supply depends on _kind; see the casts in get for the order each
     * constructor expects.
     */
    public final javax.inject.Provider primaryProvider;
    public final javax.inject.Provider secondaryProvider;
    public final javax.inject.Provider headerProvider;
    public final javax.inject.Provider paramProvider;
    public final javax.inject.Provider imageProvider;
    public final javax.inject.Provider linkProvider;
    public final javax.inject.Provider dispatchProvider;
    public final javax.inject.Provider eventProvider;
    public final javax.inject.Provider tagProvider;
    public final javax.inject.Provider idProvider;
    public final javax.inject.Provider cacheProvider;

    /**
     * Providers are stored without checks, so a provider of the wrong type is only detected as a
     * ClassCastException when get runs, not here.
     */
    public ScreenFactory(
            javax.inject.Provider primaryProvider,
            javax.inject.Provider secondaryProvider,
            javax.inject.Provider headerProvider,
            javax.inject.Provider paramProvider,
            javax.inject.Provider imageProvider,
            javax.inject.Provider linkProvider,
            javax.inject.Provider dispatchProvider,
            javax.inject.Provider eventProvider,
            javax.inject.Provider tagProvider,
            javax.inject.Provider idProvider,
            javax.inject.Provider cacheProvider,
            int kind) {
        _kind = kind;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.headerProvider = headerProvider;
        this.paramProvider = paramProvider;
        this.imageProvider = imageProvider;
        this.linkProvider = linkProvider;
        this.dispatchProvider = dispatchProvider;
        this.eventProvider = eventProvider;
        this.tagProvider = tagProvider;
        this.idProvider = idProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Both branches call get on all eleven providers before constructing, so any provider that
     * fails stops the whole build.
     */
    @Override
    public final Object get() {
        Object object;
        switch (_kind) {
            case 0: {
                // For kind 0 the first two providers must yield Scheduler schedulers and feed
                // SettingsPresenter's first two slots.
                Scheduler uiScheduler = (Scheduler) primaryProvider.get();
                Scheduler ioScheduler = (Scheduler) secondaryProvider.get();
                // In kind 0 the slots after the two schedulers supply, in order, the network
                // monitor, linkage contract, session state, session cleaner, order repository,
                // context holder, UI state, payment data and remote config.
                NetworkMonitor connectivityManager = (NetworkMonitor) headerProvider.get();
                LinkageContract amcAccountLinkUseCase = (LinkageContract) paramProvider.get();
                AppSessionState appSession = (AppSessionState) imageProvider.get();
                SessionCleaner logOutAccountUseCase = (SessionCleaner) linkProvider.get();
                OrderRepository orderStatusRepository = (OrderRepository) dispatchProvider.get();
                ContextHolder cached = (ContextHolder) eventProvider.get();
                UiState languageStorage = (UiState) tagProvider.get();
                PaymentDataManager globalCredentials = (PaymentDataManager) idProvider.get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) cacheProvider.get();
                object = new SettingsPresenter(uiScheduler, ioScheduler, connectivityManager, amcAccountLinkUseCase, appSession, logOutAccountUseCase, orderStatusRepository, cached, languageStorage, globalCredentials, remoteConfig);
                break;
            }
            // Any kind other than 0 lands here, so 1, 2 and -1 all build a SearchViewModel.
            default: {
                ProductListGateway searchProductsUseCase = (ProductListGateway) primaryProvider.get();
                StoreSelectionView siteModel = (StoreSelectionView) secondaryProvider.get();
                FavoriteListUseCase favoriteListUseCase = (FavoriteListUseCase) headerProvider.get();
                GenderCache genderSettingDataStore = (GenderCache) paramProvider.get();
                AnalyticsTracker2 certonaAnalytics = (AnalyticsTracker2) imageProvider.get();
                AnalyticsTracker firebaseAnalyticsManager = (AnalyticsTracker) linkProvider.get();
                CertonaReporter firebaseInAppMsgManager = (CertonaReporter) dispatchProvider.get();
                // The UiState comes from eventProvider here but from tagProvider in kind 0, so the
                // same provider set cannot serve both kinds.
                UiState languageStorage = (UiState) eventProvider.get();
                // The last three slots are all Scheduler, in the order background, UI, product;
                // swapping two of them compiles and casts fine but moves work onto the wrong
                // thread.
                Scheduler backgroundScheduler = (Scheduler) tagProvider.get();
                Scheduler uiScheduler = (Scheduler) idProvider.get();
                Scheduler productScheduler = (Scheduler) cacheProvider.get();
                object = new SearchViewModel(searchProductsUseCase, siteModel, favoriteListUseCase, genderSettingDataStore, certonaAnalytics, firebaseAnalyticsManager, firebaseInAppMsgManager, languageStorage, backgroundScheduler, uiScheduler, productScheduler);
                break;
            }
        }
        return object;
    }
}
