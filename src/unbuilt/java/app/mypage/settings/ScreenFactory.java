package app.mypage.settings;

import app.account2.LinkageContract;
import app.action.AppSessionState;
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
import dr.q_2;
import remoteconfig.RemoteConfigSource;

/**
 * One factory class serves two screens; the int chosen at construction decides which object every
 * get() builds, so the same eleven providers mean different things per kind.
 */
public final class ScreenFactory implements vo.b_2 {

    /**
     * Existing label; any value other than 0 falls to the default branch, so unknown kinds
     * silently build a SearchViewModel.
     */
    public final int _kind;  // 0=SettingsPresenter, anything else=SearchViewModel
    public final es.a_2 primaryProvider;
    public final es.a_2 secondaryProvider;
    public final es.a_2 headerProvider;
    public final es.a_2 paramProvider;
    public final es.a_2 imageProvider;
    public final es.a_2 linkProvider;
    public final es.a_2 dispatchProvider;
    public final es.a_2 eventProvider;
    public final es.a_2 tagProvider;
    public final es.a_2 idProvider;
    public final es.a_2 cacheProvider;

    /**
     * Provider order must match the constructor order of the target class for the kind given; a
     * swap compiles but fails with ClassCastException on the first get().
     */
    public ScreenFactory(
            es.a_2 primaryProvider,
            es.a_2 secondaryProvider,
            es.a_2 headerProvider,
            es.a_2 paramProvider,
            es.a_2 imageProvider,
            es.a_2 linkProvider,
            es.a_2 dispatchProvider,
            es.a_2 eventProvider,
            es.a_2 tagProvider,
            es.a_2 idProvider,
            es.a_2 cacheProvider,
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

    @Override
    public final Object get() {
        Object object;
        switch (_kind) {
            case 0: {
                // For kind 0 the first two providers must yield q_2 schedulers and feed
                // SettingsPresenter's first two slots.
                q_2 uiScheduler = (q_2) primaryProvider.get();
                q_2 ioScheduler = (q_2) secondaryProvider.get();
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
            default: {
                // For other kinds the providers are reused with different types, so each cast here
                // must agree with how this instance was wired.
                ProductListGateway searchProductsUseCase = (ProductListGateway) primaryProvider.get();
                StoreSelectionView siteModel = (StoreSelectionView) secondaryProvider.get();
                FavoriteListUseCase favoriteListUseCase = (FavoriteListUseCase) headerProvider.get();
                GenderCache genderSettingDataStore = (GenderCache) paramProvider.get();
                AnalyticsTracker2 certonaAnalytics = (AnalyticsTracker2) imageProvider.get();
                AnalyticsTracker firebaseAnalyticsManager = (AnalyticsTracker) linkProvider.get();
                CertonaReporter firebaseInAppMsgManager = (CertonaReporter) dispatchProvider.get();
                UiState languageStorage = (UiState) eventProvider.get();
                // Three schedulers come last here, in background, ui, product order, unlike kind 0
                // where they come first.
                q_2 backgroundScheduler = (q_2) tagProvider.get();
                q_2 uiScheduler = (q_2) idProvider.get();
                q_2 productScheduler = (q_2) cacheProvider.get();
                object = new SearchViewModel(searchProductsUseCase, siteModel, favoriteListUseCase, genderSettingDataStore, certonaAnalytics, firebaseAnalyticsManager, firebaseInAppMsgManager, languageStorage, backgroundScheduler, uiScheduler, productScheduler);
                break;
            }
        }
        return object;
    }
}
