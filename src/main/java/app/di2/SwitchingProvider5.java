/*
 * One factory class serving fifteen bindings. An instance fixes an id and five providers, and
 * get() switches on that id to build the matching object. Every case calls all five providers in
 * argument order and casts each result, so the providers' order must match the case the id
 * selects. Nothing is cached here: each get() builds a new object, including a new OkHttpClient
 * for id 4.
 */
package app.di2;

import analytics.AnalyticsTracker2;
import android.app.Application;
import app.action.AccountPrefs;
import app.action.ObservableUserSettings;
import app.action.RegionStore;
import app.action.UserSettings;
import app.bank.input.BankInputUseCase;
import app.bank.input.BankInputViewModel;
import app.catalogue.StringResolver;
import app.devices.auth.AuthStateSource;
import app.favorite.bridge.ProductSearchActions;
import app.favorites.FavoriteUseCaseImpl;
import app.ixtavo.IxtaVoUseCase;
import app.ixtavo.IxtaVoUseCaseImpl;
import app.lanlerio.LanleRioRepository;
import app.notifications.NotificationSettingsUseCase;
import app.notifications.NotificationSettingsViewModel;
import app.order.repository.OrderRemoteSource;
import app.order.repository.OrderRepositoryImpl;
import app.order.repository.OrderStatusCacheWriter;
import app.product2.ProductDataSource;
import app.product2.ProductSearchRepository;
import app.product2.StylingRepository;
import app.product3.FavoriteDataManager;
import app.productlist.GenderDataSource;
import app.productlist.ProductTabViewModel;
import app.productsearch.viewmodel.ProductSearchApi;
import app.response.Converter;
import app.review.ReviewUseCaseImpl;
import app.data.DataManager;
import app.settings.NetworkMonitor;
import app.settings.UiState;
import app.storeselection.StoreMapUseCase;
import app.factory.LocationDataManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import favorites.FavoritesApi;
import flutter.FlutterEntryPointConfigData;
import home.ConfigSyncUseCaseImpl;
import home.HomeComponentImpl;
import home.HomeViewActions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import remoteconfig.RemoteConfigSource;
import search.Selectable;
import sylenex.BasketApi;
import sylenex.BasketCountRepository;

/**
 * Provides one of several bindings from five providers, selected by id. As in the other switching
 * providers, each case casts the five values to the types its constructor takes, so a provider
 * wired for another id fails with ClassCastException at get(); an id with no case fails with
 * AssertionError.
 */
public final class SwitchingProvider5 implements Factory {
    /**
     * These are positional inputs, and what each must yield depends on id. For example, first is
     * an Application for id 0, a Scheduler for ids 6, 8, 9, 10 and 14, and an RxJava 3 Scheduler
     * for id 13.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    /**
     * Chooses the case in get(); it is fixed at construction, so one instance always builds the
     * same kind of object.
     */
    public final int id;

    public SwitchingProvider5(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.id = id;
    }

    @Override
    public final Object get() {
        // Where a constructor takes two values of one type, such as two Schedulers or several
        // Converters, providers wired in swapped order pass the casts and silently swap roles.
        // Only a differing type throws.
        switch (id) {
            // FirebaseAnalytics.getInstance is handed the value from first, so first must yield an
            // Application, not just any Context. The analytics object it returns is the app-wide
            // one, not a new one per get().
            case 0:
                return new AnalyticsTracker2(FirebaseAnalytics.getInstance((Application) first.get()),
                        (AccountPrefs) second.get(), (UiState) third.get(), (app.devices.auth.RegionStore) fourth.get(),
                        (FlutterEntryPointConfigData) fifth.get());
            // The remote source, cache writer and auth state come first, followed by the two
            // Converters, fourth before fifth; the repository tells the Converters apart only by
            // their position.
            case 1:
                return new OrderRepositoryImpl((OrderRemoteSource) first.get(), (OrderStatusCacheWriter) second.get(),
                        (AuthStateSource) third.get(), (Converter) fourth.get(), (Converter) fifth.get());
            case 2:
                return new StylingRepository((ProductSearchRepository) first.get(), (FavoritesApi) second.get(),
                        (Converter) third.get(), (Converter) fourth.get(), (Converter) fifth.get());
            case 3:
                return new BasketCountRepository((BasketApi) first.get(), (AuthStateSource) second.get(),
                        (Converter) third.get(), (Converter) fourth.get(), (Converter) fifth.get());
            // Each get() builds a separate client with its own connection pool and dispatcher.
            // Interceptors run in the order they are added, so second's interceptor sees each
            // request first and its response last.
            case 4:
                // The Flutter client: its own cache and its own four interceptors, in argument order.
                return new OkHttpClient.Builder()
                        .cache((Cache) first.get())
                        .addInterceptor((Interceptor) second.get())
                        .addInterceptor((Interceptor) third.get())
                        .addInterceptor((Interceptor) fourth.get())
                        .addInterceptor((Interceptor) fifth.get())
                        .build();
            // The fourth and fifth values are both Schedulers and reach the constructor in that
            // order.
            case 5:
                return new Selectable((ProductSearchActions) first.get(), (HomeViewActions) second.get(),
                        (AnalyticsTracker2) third.get(), (Scheduler) fourth.get(), (Scheduler) fifth.get());
            case 6:
                // The Scheduler pair comes first, then the network monitor, then the two data
                // sources. Cases 8, 9, 10 and 14 share this layout of two Schedulers and a
                // NetworkMonitor in front.
                return new FavoriteUseCaseImpl((Scheduler) first.get(), (Scheduler) second.get(),
                        (NetworkMonitor) third.get(), (ProductDataSource) fourth.get(), (FavoriteDataManager) fifth.get());
            case 7:
                return new BankInputViewModel((BankInputUseCase) first.get(), (UserSettings) second.get(),
                        (UiState) third.get(), (Scheduler) fourth.get(), (Scheduler) fifth.get());
            case 8:
                return new ConfigSyncUseCaseImpl((Scheduler) first.get(), (Scheduler) second.get(),
                        (NetworkMonitor) third.get(), (RemoteConfigSource) fourth.get(), (ObservableUserSettings) fifth.get());
            case 9:
                return new HomeComponentImpl((Scheduler) first.get(), (Scheduler) second.get(),
                        (NetworkMonitor) third.get(), (RemoteConfigSource) fourth.get(), (ProductSearchApi) fifth.get());
            case 10:
                return new IxtaVoUseCaseImpl((Scheduler) first.get(), (Scheduler) second.get(),
                        (NetworkMonitor) third.get(), (LanleRioRepository) fourth.get(), (ObservableUserSettings) fifth.get());
            case 11:
                return new NotificationSettingsViewModel((NotificationSettingsUseCase) first.get(), (UserSettings) second.get(),
                        (UiState) third.get(), (Scheduler) fourth.get(), (Scheduler) fifth.get());
            case 12:
                return new ProductTabViewModel((StringResolver) first.get(), (GenderDataSource) second.get(),
                        (UiState) third.get(), (IxtaVoUseCase) fourth.get(), (AnalyticsTracker2) fifth.get());
            case 13:
                // This is the only case here that casts to RxJava 3's Scheduler. The first three
                // providers must yield io.reactivex.rxjava3 schedulers; an RxJava 2 one, as the
                // other cases take, fails with ClassCastException.
                return new ReviewUseCaseImpl((io.reactivex.rxjava3.core.Scheduler) first.get(),
                        (io.reactivex.rxjava3.core.Scheduler) second.get(), (io.reactivex.rxjava3.core.Scheduler) third.get(),
                        (NetworkMonitor) fourth.get(), (DataManager) fifth.get());
            case 14:
                return new StoreMapUseCase((Scheduler) first.get(), (Scheduler) second.get(), (NetworkMonitor) third.get(),
                        (ProductSearchApi) fourth.get(), (LocationDataManager) fifth.get());
            default:
                // The error carries the id as its message, so a wiring with no matching case shows
                // which id it was.
                throw new AssertionError(id);
        }
    }
}
