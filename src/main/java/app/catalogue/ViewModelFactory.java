/*
 * A Dagger factory that builds a FlutterSingleContainerViewModel when kind is 0 and a
 * ProductViewModel for any other value. Each needs fourteen dependencies, held in fourteen
 * provider slots that get() reads in order and casts to the chosen constructor's parameter types.
 * The two schedulers sit at opposite ends in the two branches, so the same constructor arguments
 * mean different things per kind. A caller must therefore order its factories and providers for
 * the kind it passes.
 */
package app.catalogue;

import analytics.AnalyticsTracker;
import app.devices.auth.AuthStateSource;
import cart.CartBadgeUseCase;
import remoteconfig.RemoteConfigSource;
import dagger.internal.Factory;
import app.product3.FavoriteDataManager;
import home.HomeViewActions;
import app.action2.HomeRepository;
import app.action2.PathSource;
import javax.inject.Provider;
import app.mapping.MappingSource;
import app.home2.MenuViewModel;
import app.checkout.FcmRepository;
import app.orders.OrderListContract;
import app.product2.ProductDataSource;
import app.productlist.GenderCache;
import app.productlist.ProductViewModel;
import app.productsearch.viewmodel.ProductSearchApi;
import io.reactivex.Scheduler;
import search.history.QueryHistoryDataManager;
import app.mypage.settings.SettingsView;
import app.startup.StartupUseCase;
import app.settings.NetworkMonitor;
import app.storeselection.StoreSelectionView;
import app.action.AccountPrefs;
import app.action.AppSessionState;
import app.action.ObservableUserSettings;

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel;

public final class ViewModelFactory implements Factory {

    /**
     * 0 builds a FlutterSingleContainerViewModel, and any other value builds a ProductViewModel.
     */
    public final int kind;
    /**
     * Slot n is the nth constructor argument of whatever get() builds. The schedulers come from
     * slots 13 and 14 for kind 0 but from slots 1 and 2 otherwise.
     */
    public final Provider provider1;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;

    /**
     * The two Factory arguments fill slots 1 and 2, since a Dagger Factory is a Provider, and the
     * twelve providers fill slots 3 to 14 in order. For the default kind the two factories must
     * therefore yield schedulers, and for kind 0 a SettingsStore and a SettingsView. A wrong type
     * surfaces only as a ClassCastException in get().
     */
    public ViewModelFactory(Factory factory, Factory factory2, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, int i) {
        this.kind = i;
        this.provider1 = factory;
        this.provider2 = factory2;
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
    }

    @Override
    public final Object get() {
        // Each call reads all fourteen providers in slot order and then constructs a new view
        // model, so get() never returns a previous instance.
        switch (this.kind) {
            case 0:
                SettingsStore settingsStore = (SettingsStore) this.provider1.get();
                SettingsView settingsView = (SettingsView) this.provider2.get();
                MenuViewModel menuViewModel = (MenuViewModel) this.provider3.get();
                CartBadgeUseCase cartBadgeUseCase = (CartBadgeUseCase) this.provider4.get();
                StoreSelectionView storeSelectionView = (StoreSelectionView) this.provider5.get();
                GenderCache genderCache = (GenderCache) this.provider6.get();
                OrderListContract orderListContract = (OrderListContract) this.provider7.get();
                HomeViewActions homeViewActions = (HomeViewActions) this.provider8.get();
                StartupUseCase startupUseCase = (StartupUseCase) this.provider9.get();
                FcmRepository fcmRepository = (FcmRepository) this.provider10.get();
                AccountPrefs accountPrefs = (AccountPrefs) this.provider11.get();
                ObservableUserSettings observableUserSettings = (ObservableUserSettings) this.provider12.get();
                // Scheduler order passes through unchanged: slot 13 becomes the first Scheduler
                // argument and slot 14 the second.
                Scheduler scheduler = (Scheduler) this.provider13.get();
                Scheduler scheduler2 = (Scheduler) this.provider14.get();
                return new FlutterSingleContainerViewModel(settingsStore, settingsView, menuViewModel, cartBadgeUseCase, storeSelectionView, genderCache, orderListContract, homeViewActions, startupUseCase, fcmRepository, accountPrefs, observableUserSettings, scheduler, scheduler2);
            // Any kind other than 0 comes here. provider3 must now supply a NetworkMonitor, while
            // in kind 0 the same slot holds a MenuViewModel.
            default:
                Scheduler scheduler3 = (Scheduler) this.provider1.get();
                Scheduler scheduler4 = (Scheduler) this.provider2.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) this.provider3.get();
                ProductSearchApi productSearchApi = (ProductSearchApi) this.provider4.get();
                QueryHistoryDataManager queryHistoryDataManager = (QueryHistoryDataManager) this.provider5.get();
                FavoriteDataManager favoriteDataManager = (FavoriteDataManager) this.provider6.get();
                MappingSource mappingSource = (MappingSource) this.provider7.get();
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.provider8.get();
                PathSource pathSource = (PathSource) this.provider9.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.provider10.get();
                ProductDataSource productDataSource = (ProductDataSource) this.provider11.get();
                HomeRepository homeRepository = (HomeRepository) this.provider12.get();
                AppSessionState appSessionState = (AppSessionState) this.provider13.get();
                AuthStateSource authStateSource = (AuthStateSource) this.provider14.get();
                // Arguments map to slots one to one, so reordering this constructor's parameters
                // needs the same reordering of the factory's arguments.
                return new ProductViewModel(scheduler3, scheduler4, networkMonitor, productSearchApi, queryHistoryDataManager, favoriteDataManager, mappingSource, remoteConfigSource, pathSource, analyticsTracker, productDataSource, homeRepository, appSessionState, authStateSource);
        }
    }
}
