/*
 * Builds one of eighteen app objects on demand, choosing which by the fixed id given at
 * construction and feeding it from four injected providers. Every branch of get() asks the first,
 * second, third and fourth provider in that order, casts each result to the type that branch needs
 * and passes the values to a constructor. Most branches null-check the values first. Ids 0 to 16
 * have their own branch, and any other id, negative included, builds the boolean preference use
 * case. A static helper assembles the Flutter entry configuration, and branch 2 calls it.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel;

import app.action.AccountPrefs;
import app.action.ObservableUserSettings;
import app.action.RegionStore;

import app.settings.CountryCode;
import app.settings.NetworkMonitor;
import app.settings.StoreUrls;
import app.settings.UiState;

import app.devicesettings.SettingsApi;
import app.devicesettings.SettingsRepositoryImpl;

import app.store.StoreLocalSource;
import app.store.StoreRemoteSource;
import app.store.StoreRepositoryImpl;

import app.response.Converter;
import app.response.RequestContext;
import app.response.UserAgentProvider;

import kotlin.jvm.internal.Intrinsics;

import app.devices.auth.AuthStateSource;
import app.devices.auth.AndroidIdProvider;
import app.devices.auth.DeviceIdentifier;

import app.payment2.ScreenController;
import app.payment2.ScreenDependencies;

import payment3.PaymentDataManager;
import payment3.PaymentService;

import app.storelist.ui.StoreListFilterViewModel;
import app.storelist.ui.StoreListUseCase;

import app.basket.BasketRepository;
import app.basket.PrefsHolder;
import app.basket.Wiring;

import app.network2.SessionHeaderInterceptor;

import app.wishlist.FavoritesUseCaseImpl;

import app.state.ScreenState;

import app.product.ProductActions;
import app.product.ProductViewModel;

import app.product2.ProductDataSource;

import app.product3.FavoriteDataManager;

import app.favorite.bridge.ProductSearchActions;
import app.favorite.bridge.SearchViewModel;

import app.quarovex.QuaroVexUseCaseImpl;

import app.action2.HomeRepository;

import app.account.BooleanPreferenceUseCaseImpl;

import analytics.AnalyticsTracker2;

import flutter.FlutterEntryPointConfigData;

import quarovex.banner.BannerSource;

import api.config.Endpoint;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.payment.PaymentScreenPresenter;

import search.SearchUseCaseImpl;

import app.review3.ReviewApiClient;
import app.review3.ReviewDataManager;

/**
 * One instance stands for one binding: the id and the four providers never change, so repeated
 * get() calls build the same kind of object and ask the providers again each time.
 */
public final class ServiceFactory implements Factory {
    /**
     * Selects the branch of get(); values 0 to 16 map to their own cases and every other value
     * goes to the default branch.
     */
    public final int id;
    /**
     * Every branch reads these slots in declaration order, so what each slot holds depends on the
     * id; for id 2, for example, they hold the request context, account prefs, user agent provider
     * and region store.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Argument order matters: provider fills the first slot through provider4 the fourth, and the
     * id comes last; a slot bound to the wrong type only shows up as a ClassCastException when
     * get() casts it.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    /**
     * Gathers the values for starting the Flutter entry point: an environment name, region,
     * locale, account id, access token, the OS release, the user agent and several fixed strings.
     * Region, account id and token fall back to the empty string when their stores return null, so
     * the config never gets null for them; locale and user agent are passed through unchecked.
     */
    public static FlutterEntryPointConfigData provideFlutterEntryPointConfigData(RequestContext requestContext, AccountPrefs accountPrefs, UserAgentProvider userAgentProvider, RegionStore regionStore) {
        String str;
        // All four arguments must be non-null; each check throws before any value is read, naming
        // the parameter by its Kotlin-side name.
        Intrinsics.checkNotNullParameter(requestContext, "apiParameter");
        Intrinsics.checkNotNullParameter(accountPrefs, "accountPreferences");
        Intrinsics.checkNotNullParameter(userAgentProvider, "userAgentProvider");
        Intrinsics.checkNotNullParameter(regionStore, "regionPreferences");
        // Environment name of the built flavor
        ScreenState.ContentState contentState = ScreenState.ContentState.INSTANCE;
        if (Intrinsics.areEqual(contentState, contentState)) {
            str = "production";
        } else if (Intrinsics.areEqual(contentState, ScreenState.LoadingState.INSTANCE)) {
            str = "prodcanary";
        } else {
            str = Intrinsics.areEqual(contentState, ScreenState.ErrorState.INSTANCE) ? "stgcanary" : "stg";
        }
        String str2 = "uq";
        // Example: a region store holding no value yields an empty region string rather than null.
        String str3 = regionStore.get();
        if (str3 == null) {
            str3 = "";
        }
        String locale = requestContext.getLocale();
        String accountId = accountPrefs.getAccountId();
        if (accountId == null) {
            accountId = "";
        }
        String accessToken = accountPrefs.getAccessToken();
        if (accessToken == null) {
            accessToken = "";
        }
        // The check throws if the platform ever reports a null release string.
        String str4 = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(str4, "RELEASE");
        // Argument order must match the constructor's eleven positions; the platform label,
        // version text and trailing flag are fixed strings that no input changes.
        return new FlutterEntryPointConfigData(str, str2, str3, locale, accountId, accessToken, "Android-mobile", str4, "7.36.1", userAgentProvider.getUserAgent(), "false");
    }

    @Override
    public final Object get() {
        // Local names run opposite to slot order: provider4 is the first slot and provider the
        // fourth.
        int i = this.id;
        Provider provider = this.fourthProvider;
        Provider provider2 = this.thirdProvider;
        Provider provider3 = this.secondProvider;
        Provider provider4 = this.firstProvider;
        switch (i) {
            case 0:
                // All four providers are invoked before any null check, so a null from one slot
                // still lets the later providers run first.
                Application application = (Application) provider4.get();
                AuthStateSource authStateSource = (AuthStateSource) provider3.get();
                PaymentService paymentService = (PaymentService) provider2.get();
                ScreenController screenController = (ScreenController) provider.get();
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(authStateSource, "devicesDataManager");
                Intrinsics.checkNotNullParameter(paymentService, "remote");
                Intrinsics.checkNotNullParameter(screenController, "paymentCallback");
                // The data manager receives the application-wide context rather than the
                // Application object itself.
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
                return new PaymentDataManager(applicationContext, authStateSource, paymentService, screenController);
            case 1:
                // No null checks here; the two schedulers come from the third and fourth slots in
                // that order, so swapping their bindings swaps their roles.
                return new PaymentScreenPresenter((ScreenDependencies) provider4.get(), (PaymentDataManager) provider3.get(), (Scheduler) provider2.get(), (Scheduler) provider.get());
            case 2:
                // Delegates to the static builder, so this binding and any direct call of that
                // method build identical configs.
                return provideFlutterEntryPointConfigData((RequestContext) provider4.get(), (AccountPrefs) provider3.get(), (UserAgentProvider) provider2.get(), (RegionStore) provider.get());
            case 3:
                Wiring wiring = (Wiring) provider4.get();
                PrefsHolder prefsHolder = (PrefsHolder) provider3.get();
                AuthStateSource authStateSource2 = (AuthStateSource) provider2.get();
                Converter bankItemBaseBinding = (Converter) provider.get();
                Intrinsics.checkNotNullParameter(wiring, "remote");
                Intrinsics.checkNotNullParameter(prefsHolder, "local");
                Intrinsics.checkNotNullParameter(authStateSource2, "devicesDataManager");
                Intrinsics.checkNotNullParameter(bankItemBaseBinding, "addBasketMapperV2");
                // The constructor takes the local holder before the remote wiring, the reverse of
                // the slot order, and the mapper before the auth source.
                return new BasketRepository<>(prefsHolder, wiring, bankItemBaseBinding, authStateSource2);
            case 4:
                ReviewApiClient reviewRemoteSource = (ReviewApiClient) provider4.get();
                Converter bankItemBaseBinding2 = (Converter) provider3.get();
                Converter bankItemBaseBinding3 = (Converter) provider2.get();
                AuthStateSource authStateSource3 = (AuthStateSource) provider.get();
                Intrinsics.checkNotNullParameter(reviewRemoteSource, "remote");
                Intrinsics.checkNotNullParameter(bankItemBaseBinding2, "reviewMapper");
                Intrinsics.checkNotNullParameter(bankItemBaseBinding3, "reviewCountsMapper");
                Intrinsics.checkNotNullParameter(authStateSource3, "devicesDataManager");
                // Both converters share one type, so which one maps reviews and which maps counts
                // is fixed only by slot position; a swapped binding would pass the casts
                // unnoticed.
                return new ReviewDataManager<>(reviewRemoteSource, bankItemBaseBinding2, bankItemBaseBinding3, authStateSource3);
            case 5:
                SettingsApi settingsApi = (SettingsApi) provider4.get();
                AuthStateSource authStateSource4 = (AuthStateSource) provider3.get();
                Converter bankItemBaseBinding4 = (Converter) provider2.get();
                Converter bankItemBaseBinding5 = (Converter) provider.get();
                Intrinsics.checkNotNullParameter(settingsApi, "remote");
                Intrinsics.checkNotNullParameter(authStateSource4, "devicesDataManager");
                Intrinsics.checkNotNullParameter(bankItemBaseBinding4, "mapper");
                Intrinsics.checkNotNullParameter(bankItemBaseBinding5, "consentMapper");
                // The same holds here: the general mapper and the consent mapper are told apart
                // only by slot, third and fourth.
                return new SettingsRepositoryImpl<>(settingsApi, authStateSource4, bankItemBaseBinding4, bankItemBaseBinding5);
            case 6:
                StoreRemoteSource storeRemoteSource = (StoreRemoteSource) provider4.get();
                StoreLocalSource storeLocalSource = (StoreLocalSource) provider3.get();
                Converter bankItemBaseBinding6 = (Converter) provider2.get();
                Converter bankItemBaseBinding7 = (Converter) provider.get();
                Intrinsics.checkNotNullParameter(storeRemoteSource, "remote");
                Intrinsics.checkNotNullParameter(storeLocalSource, "local");
                Intrinsics.checkNotNullParameter(bankItemBaseBinding6, "storeAreaMapper");
                Intrinsics.checkNotNullParameter(bankItemBaseBinding7, "storeDetailMapper");
                // Arguments follow slot order exactly: remote, local, area mapper, detail mapper.
                return new StoreRepositoryImpl<>(storeRemoteSource, storeLocalSource, bankItemBaseBinding6, bankItemBaseBinding7);
            case 7:
                // Three String slots are distinguished only by position: brand, version name,
                // application id.
                String str = (String) provider4.get();
                String str2 = (String) provider3.get();
                String str3 = (String) provider2.get();
                RegionStore regionStore = (RegionStore) provider.get();
                Intrinsics.checkNotNullParameter(str, "brand");
                Intrinsics.checkNotNullParameter(str2, "versionName");
                Intrinsics.checkNotNullParameter(str3, "applicationId");
                Intrinsics.checkNotNullParameter(regionStore, "regionPreferences");
                CountryCode.Companion.getClass();
                // Constructor order differs from slot order: brand, region store, version name,
                // application id, then the default country code.
                return new UserAgentProvider(str, regionStore, str2, str3, CountryCode.DEFAULT.getCode());
            case 8:
                Application application2 = (Application) provider4.get();
                AccountPrefs accountPrefs = (AccountPrefs) provider3.get();
                UserAgentProvider userAgentProvider = (UserAgentProvider) provider2.get();
                Endpoint endpoint = (Endpoint) provider.get();
                Intrinsics.checkNotNullParameter(application2, "application");
                Intrinsics.checkNotNullParameter(accountPrefs, "accountPreferences");
                Intrinsics.checkNotNullParameter(userAgentProvider, "userAgentProvider");
                Intrinsics.checkNotNullParameter(endpoint, "endpoint");
                return new SessionHeaderInterceptor(application2, accountPrefs, userAgentProvider, endpoint);
            case 9:
                Application application3 = (Application) provider4.get();
                AccountPrefs accountPrefs2 = (AccountPrefs) provider3.get();
                AndroidIdProvider androidIdProvider = (AndroidIdProvider) provider2.get();
                String str4 = (String) provider.get();
                Intrinsics.checkNotNullParameter(application3, "application");
                Intrinsics.checkNotNullParameter(accountPrefs2, "newPreferences");
                Intrinsics.checkNotNullParameter(androidIdProvider, "androidIdProvider");
                Intrinsics.checkNotNullParameter(str4, "brand");
                // The brand string comes from the fourth slot here, unlike branch 7 where it is
                // the first.
                return new DeviceIdentifier(application3, accountPrefs2, androidIdProvider, str4);
            case 10:
                // Branches 10 to 16 pass the cast values straight to constructors with no null
                // checks in this method.
                return new SearchUseCaseImpl((Scheduler) provider4.get(), (Scheduler) provider3.get(), (NetworkMonitor) provider2.get(), (HomeRepository) provider.get());
            case 11:
                return new FavoritesUseCaseImpl((Scheduler) provider4.get(), (Scheduler) provider3.get(), (NetworkMonitor) provider2.get(), (FavoriteDataManager) provider.get());
            case 12:
                // Here the network monitor is the fourth slot, after the banner source, unlike
                // branches 10 and 11 where it is third.
                return new QuaroVexUseCaseImpl((Scheduler) provider4.get(), (Scheduler) provider3.get(), (BannerSource) provider2.get(), (NetworkMonitor) provider.get());
            case 13:
                return new SearchViewModel((ProductSearchActions) provider4.get(), (UiState) provider3.get(), (StoreUrls) provider2.get(), (Scheduler) provider.get());
            case 14:
                return new StoreListFilterViewModel((StoreListUseCase) provider4.get(), (UiState) provider3.get(), (Scheduler) provider2.get(), (Scheduler) provider.get());
            case 15:
                return new ProductViewModel((Scheduler) provider4.get(), (Scheduler) provider3.get(), (NetworkMonitor) provider2.get(), (ProductDataSource) provider.get());
            case 16:
                return new StoreListProductViewModel((ProductActions) provider4.get(), (AnalyticsTracker2) provider3.get(), (Scheduler) provider2.get(), (Scheduler) provider.get());
            default:
                // Catches every id not listed above, so an out-of-range id builds this use case
                // instead of failing.
                return new BooleanPreferenceUseCaseImpl((Scheduler) provider4.get(), (Scheduler) provider3.get(), (NetworkMonitor) provider2.get(), (ObservableUserSettings) provider.get());
        }
    }
}
