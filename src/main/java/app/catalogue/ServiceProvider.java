/*
 * A Dagger factory that builds one of two objects depending on kind: a UserPreferencesRepository
 * for 0 and a HomeViewModel for anything else. Both constructors take nineteen dependencies, so
 * the factory keeps nineteen provider slots. get() reads the slots in order and casts each value
 * to the type the chosen constructor expects. The first two slots come from the IO and main
 * scheduler singletons, and the seventeen constructor providers fill the rest. One slot carries
 * different types for different kinds, so the caller must pass providers in the order that matches
 * the kind it chose.
 */
package app.catalogue;

import android.content.SharedPreferences;

import app.account2.LinkageContract;
import analytics.AnalyticsTracker;
import app.devices.auth.AuthStateSource;
import remoteconfig.RemoteConfigSource;
import app.cookie.WebCookieHandler;
import app.devicesettings.SettingsSource;
import dagger.internal.Factory;
import app.product3.FavoriteDataManager;
import home.HomeViewModel;
import app.action2.HomeRepository;
import javax.inject.Provider;
import app.mapping.MappingSource;
import app.message.local.MessageSyncSource;
import app.order.repository.OrderRepository;
import app.product2.ProductDataSource;
import app.product2.StyleSource;
import app.productsearch.viewmodel.ProductSearchApi;
import io.reactivex.Scheduler;
import app.di2.IoSchedulerProvider;
import schedulers.MainSchedulerProvider;
import search.history.QueryHistoryDataManager;
import app.settings.NetworkMonitor;
import app.settings.UiState;
import app.action.AccountPrefs;
import app.action.AppSessionState;
import app.action.DismissalStore;
import app.action.ObservableUserSettings;
import app.action.RegionStore;
import app.action.UserSettings;

public final class ServiceProvider implements Factory {

    /**
     * Picks what get() builds and so fixes the type each provider slot must supply: 0 builds a
     * UserPreferencesRepository, and any other value builds a HomeViewModel.
     */
    public final int kind;
    /**
     * The fields are declared in name order, not slot order. Slot n is the nth constructor
     * argument of whatever get() builds, and this constructor always sets provider1 and provider2
     * to the IO and main scheduler providers.
     */
    public final Provider provider1;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;

    /**
     * Takes 17 providers plus kind, and they land in slots 3 to 19 in argument order: the first
     * parameter fills provider3 and the seventeenth fills provider19. No type check happens here,
     * so a provider of the wrong type only fails when get() casts its value.
     */
    public ServiceProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, int i) {
        this.kind = i;
        // Both scheduler slots come from singleton holders rather than parameters. In both
        // branches the IO scheduler becomes the first constructor argument and the main scheduler
        // the second.
        this.provider1 = IoSchedulerProvider.InstanceHolder.INSTANCE;
        this.provider2 = MainSchedulerProvider.InstanceHolder.INSTANCE;
        this.provider3 = provider;
        this.provider4 = provider2;
        this.provider5 = provider3;
        this.provider6 = provider4;
        this.provider7 = provider5;
        this.provider8 = provider6;
        this.provider9 = provider7;
        this.provider10 = provider8;
        this.provider11 = provider9;
        this.provider12 = provider10;
        this.provider13 = provider11;
        this.provider14 = provider12;
        this.provider15 = provider13;
        this.provider16 = provider14;
        this.provider17 = provider15;
        this.provider18 = provider16;
        this.provider19 = provider17;
    }

    @Override
    public final Object get() {
        // Every call asks each provider again, in slot order, before constructing, so a new object
        // is built each time. Whether repeated calls share dependencies depends on how each
        // provider is scoped.
        switch (this.kind) {
            case 0:
                Scheduler scheduler = (Scheduler) this.provider1.get();
                Scheduler scheduler2 = (Scheduler) this.provider2.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) this.provider3.get();
                AccountPrefs accountPrefs = (AccountPrefs) this.provider4.get();
                // An example of slot reuse: the third constructor argument sits in provider5. It
                // must supply SharedPreferences here but a ProductDataSource in the other branch.
                SharedPreferences sharedPreferences = (SharedPreferences) this.provider5.get();
                DismissalStore dismissalStore = (DismissalStore) this.provider6.get();
                UserSettings userSettings = (UserSettings) this.provider7.get();
                ObservableUserSettings observableUserSettings = (ObservableUserSettings) this.provider8.get();
                AppSessionState appSessionState = (AppSessionState) this.provider9.get();
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.provider10.get();
                WebCookieHandler webCookieHandler = (WebCookieHandler) this.provider11.get();
                AuthStateSource authStateSource = (AuthStateSource) this.provider12.get();
                MessageSyncSource messageSyncSource = (MessageSyncSource) this.provider13.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.provider14.get();
                FavoriteDataManager favoriteDataManager = (FavoriteDataManager) this.provider15.get();
                QueryHistoryDataManager queryHistoryDataManager = (QueryHistoryDataManager) this.provider16.get();
                OrderRepository orderRepository = (OrderRepository) this.provider17.get();
                LinkageContract linkageContract = (LinkageContract) this.provider18.get();
                RegionStore regionStore = (RegionStore) this.provider19.get();
                return new UserPreferencesRepository(scheduler, scheduler2, networkMonitor, accountPrefs, sharedPreferences, dismissalStore, userSettings, observableUserSettings, appSessionState, remoteConfigSource, webCookieHandler, authStateSource, messageSyncSource, analyticsTracker, favoriteDataManager, queryHistoryDataManager, orderRepository, linkageContract, regionStore);
            // Any kind other than 0 lands here. The slots are read in the same order but cast to
            // different types; for example, provider4 must now be a ProductSearchApi rather than
            // AccountPrefs.
            default:
                Scheduler scheduler3 = (Scheduler) this.provider1.get();
                Scheduler scheduler4 = (Scheduler) this.provider2.get();
                NetworkMonitor networkMonitor2 = (NetworkMonitor) this.provider3.get();
                ProductSearchApi productSearchApi = (ProductSearchApi) this.provider4.get();
                ProductDataSource productDataSource = (ProductDataSource) this.provider5.get();
                QueryHistoryDataManager queryHistoryDataManager2 = (QueryHistoryDataManager) this.provider6.get();
                HomeRepository homeRepository = (HomeRepository) this.provider7.get();
                FavoriteDataManager favoriteDataManager2 = (FavoriteDataManager) this.provider8.get();
                MappingSource mappingSource = (MappingSource) this.provider9.get();
                ObservableUserSettings observableUserSettings2 = (ObservableUserSettings) this.provider10.get();
                UiState uiState = (UiState) this.provider11.get();
                AppSessionState appSessionState2 = (AppSessionState) this.provider12.get();
                AuthStateSource authStateSource2 = (AuthStateSource) this.provider13.get();
                StyleSource styleSource = (StyleSource) this.provider14.get();
                AccountPrefs accountPrefs2 = (AccountPrefs) this.provider15.get();
                WebCookieHandler webCookieHandler2 = (WebCookieHandler) this.provider16.get();
                RemoteConfigSource remoteConfigSource2 = (RemoteConfigSource) this.provider17.get();
                MessageSyncSource messageSyncSource2 = (MessageSyncSource) this.provider18.get();
                SettingsSource settingsSource = (SettingsSource) this.provider19.get();
                return new HomeViewModel(scheduler3, scheduler4, networkMonitor2, productSearchApi, productDataSource, queryHistoryDataManager2, homeRepository, favoriteDataManager2, mappingSource, observableUserSettings2, uiState, appSessionState2, authStateSource2, styleSource, accountPrefs2, webCookieHandler2, remoteConfigSource2, messageSyncSource2, settingsSource);
        }
    }
}
