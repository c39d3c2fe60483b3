/*
 * Builds one dependency per instance for a Dagger Factory: caseId, fixed at construction, decides
 * what get() creates and how it casts the values from the primary, secondary and tertiary
 * providers. The products range from payment view models and repositories to an HTTP client, API
 * services and file-backed stores. Most cases null-check the fetched values with Intrinsics and
 * then call a constructor, while cases 7 and 8 go through provideMapper, which picks a mapper by
 * API version. Because the slots are untyped Providers, a binding that supplies the wrong type
 * only fails when get() runs.
 */
package payment;

import android.app.Application;
import android.content.res.AssetManager;

import app.account2.LinkageContract;
import app.action.AccountPrefs;
import app.network2.AffiliateInterceptor;
import analytics.AnalyticsTracker2;
import analytics.CertonaReporterImpl;
import analytics.NoOpCertonaReporter;
import network.HashUtils;
import app.remoteconfig.AppStartView;
import app.consent2.AppUpdateManager;
import app.bank.registration.BankAccountInputViewModel;
import app.bratavio.recommendedsize.BratavioRecommendedSizeStore;
import app.bratavio.recommendedsize.RecommendedSizeHolder;
import cart.CartBadgeUseCase;
import cart.CartBadgeViewModel;
import search.SearchUseCase;
import search.CategoryViewModel;
import certona.CertonaClient;
import dagger.internal.Preconditions;
import com.quamenix.data.bratavio.entity.BratavioLocal;
import com.quamenix.data.product.entity.local.PreferencesHolder;
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel;
import config.RemoteConfigSource;
import app.network.NetworkUseCaseImpl;
import app.cookie.WebCookieHandler;
import t7.SpaApiClient;
import coupon.UnreadCouponRepository;
import deleteaccount.DeleteAccountService;
import deleteaccount.DeleteAccountUseCase;
import app.devices.auth.AuthStateSource;
import api.config.Endpoint;
import app.favorite.bridge.FilterViewModel2;
import app.favorite.bridge.ProductSearchActions;
import app.forms.RegisterCardViewModel;
import home.ConfigSyncUseCase;
import home.HomeViewActions;
import app.home.HomeUseCase;
import app.home.HomeViewModel2;
import http.HttpClient;
import okhttp3.Interceptor;
import httputil.ThreadUtils;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.lanlerio.LanleRioRepositoryImpl;
import app.lanlerio.LanleRioService;
import java.io.File;
import java.util.concurrent.TimeUnit;
import dagger.Lazy;
import quarovex.banner.BannerRequest;
import quarovex.banner.QuaroVexBannerApi;
import logging.Logger2;
import login.LoginRepository;
import app.mapping.FileMappingWriter;
import app.mapping.MappingRepository;
import app.mapping.MappingSupplier;
import app.mapping.MappingWriter;
import app.message.local.StringListCache;
import app.message.local.StringListStore;
import app.onboarding.SmsAuthViewModel;
import payment3.PaymentDataManager;
import app.product2.ProductApi;
import app.productlist.GenderCache;
import app.productlist.ProductListGateway;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import remoteconfig.RemoteConfigRemote;
import app.response.Converter;
import app.response.LocalFactory;
import app.response.RequestContext;
import app.response.UserAgentProvider;
import kotlin.jvm.internal.Intrinsics;
import app.response.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import app.payment2.ScreenController;
import app.di2.RetrofitProvider;
import api.config.Endpoint.ApiVersion;
import app.settings.NetworkMonitor;
import app.settings.UiState;

// Shared factory: caseId selects which dependency get() builds from the three providers.
public final class ProviderFactory implements Factory {
    /**
     * Chooses what get() builds; 0 to 27 are explicit, and 28 or any other value falls to the
     * FilterViewModel2 default.
     */
    public final int caseId;
    /**
     * First dependency slot; its expected type changes with caseId, so each case casts it to what
     * that case needs.
     */
    public final Provider primary;
    /**
     * Second slot, cast per case like primary.
     */
    public final Provider secondary;
    /**
     * Third slot; in cases 7 and 8 it supplies the V2 mapper, and elsewhere it is cast per case.
     */
    public final Provider tertiary;

    /**
     * caseId comes last; the three providers must be given in the slot order the chosen case
     * reads, since nothing checks their types until get() runs.
     */
    public ProviderFactory(Provider primary, Provider secondary, Provider tertiary, int caseId) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    // Picks the V1 or V2 mapper according to the configured API version.
    public final Converter provideMapper() {
        // Reached only from get() with caseId 7 or 8: 7 chooses between the favorite mappers,
        // anything else (in practice 8) between the product mappers after writing a log line.
        // Wrapping secondary and tertiary in DoubleCheck.lazy means only the provider of the
        // mapper actually returned is invoked.
        switch (caseId) {
            case 7: {
                UiState config = (UiState) primary.get();
                // New lazy wrappers are made on every call, so whether repeated get() calls return
                // the same mapper depends on the providers themselves.
                Lazy favoriteAllMapperV1 = DoubleCheck.lazy(secondary);
                Lazy favoriteAllMapperV2 = DoubleCheck.lazy(tertiary);
                Intrinsics.checkNotNullParameter(config, "config");
                Intrinsics.checkNotNullParameter(favoriteAllMapperV1, "favoriteAllMapperV1");
                Intrinsics.checkNotNullParameter(favoriteAllMapperV2, "favoriteAllMapperV2");

                ApiVersion apiVersion = config.getApiVersion();
                // Only V2 selects the V2 mapper; every other ApiVersion constant falls to V1, and
                // a null version would throw a NullPointerException at the switch.
                switch (apiVersion) {
                    case V2:
                        return (Converter) favoriteAllMapperV2.get();
                    default:
                        return (Converter) favoriteAllMapperV1.get();
                }
            }
            default: {
                UiState configv2 = (UiState) primary.get();
                Lazy productMapperV1 = DoubleCheck.lazy(secondary);
                Lazy productMapperV2 = DoubleCheck.lazy(tertiary);
                Intrinsics.checkNotNullParameter(configv2, "config");
                Intrinsics.checkNotNullParameter(productMapperV1, "productMapperV1");
                Intrinsics.checkNotNullParameter(productMapperV2, "productMapperV2");
                // Written only on the product mapper branch, once per resolution.
                Logger2.logger.log("Initializing mapper");
                ApiVersion api = configv2.getApiVersion();
                switch (api) {
                    case V2:
                        return (Converter) productMapperV2.get();
                    default:
                        return (Converter) productMapperV1.get();
                }
            }
        }
    }

    @Override
    public final Object get() {
        // Each call reads the providers again and in most cases constructs a new object, so reuse
        // across calls has to come from outside this method.
        switch (caseId) {
            case 0: {
                // Cases 0, 1 and 4 expect primary, secondary and tertiary to be
                // PaymentDataManager, LinkageContract and ScreenController.
                PaymentDataManager paymentDataManager = (PaymentDataManager) primary.get();
                LinkageContract linkageContract = (LinkageContract) secondary.get();
                ScreenController screenController = (ScreenController) tertiary.get();
                return new PaymentViewModel(linkageContract, screenController, paymentDataManager);
            }
            case 1: {
                PaymentDataManager paymentDataManager = (PaymentDataManager) primary.get();
                LinkageContract linkageContract = (LinkageContract) secondary.get();
                ScreenController screenController = (ScreenController) tertiary.get();
                return new CardListViewModel(linkageContract, screenController, paymentDataManager);
            }
            case 2: {
                PaymentDataManager paymentDataManager = (PaymentDataManager) primary.get();
                // Cases 2 and 3 swap the last two slots: secondary is the ScreenController and
                // tertiary the LinkageContract, so binding them in the case 0 order fails with a
                // ClassCastException even though the constructor argument order is the same.
                ScreenController screenController = (ScreenController) secondary.get();
                LinkageContract linkageContract = (LinkageContract) tertiary.get();
                return new SmsAuthViewModel(linkageContract, screenController, paymentDataManager);
            }
            case 3: {
                PaymentDataManager paymentDataManager = (PaymentDataManager) primary.get();
                ScreenController screenController = (ScreenController) secondary.get();
                LinkageContract linkageContract = (LinkageContract) tertiary.get();
                return new BankAccountInputViewModel(linkageContract, screenController, paymentDataManager);
            }
            case 4: {
                PaymentDataManager paymentDataManager = (PaymentDataManager) primary.get();
                LinkageContract linkageContract = (LinkageContract) secondary.get();
                ScreenController screenController = (ScreenController) tertiary.get();
                return new RegisterCardViewModel(linkageContract, screenController, paymentDataManager);
            }
            case 5:
                SpaApiClient remote = (SpaApiClient) primary.get();
                Converter unreadCouponMapper = (Converter) secondary.get();
                AuthStateSource devicesDataManager = (AuthStateSource) tertiary.get();
                // From here on, checked cases reject a null provider value with an exception
                // naming the parameter, before anything is constructed.
                Intrinsics.checkNotNullParameter(remote, "remote");
                Intrinsics.checkNotNullParameter(unreadCouponMapper, "unreadCouponMapper");
                Intrinsics.checkNotNullParameter(devicesDataManager, "devicesDataManager");
                return new UnreadCouponRepository<>(remote, unreadCouponMapper, devicesDataManager);
            case 6:
                DeleteAccountService deleteAccountService = (DeleteAccountService) primary.get();
                AuthStateSource authStateSource = (AuthStateSource) secondary.get();
                AccountPrefs accountPrefs = (AccountPrefs) tertiary.get();
                // The names in these checks are the constructor parameter names, not the local
                // ones, so an exception mentions remote, devicesDataManager or accountPreferences.
                Intrinsics.checkNotNullParameter(deleteAccountService, "remote");
                Intrinsics.checkNotNullParameter(authStateSource, "devicesDataManager");
                Intrinsics.checkNotNullParameter(accountPrefs, "accountPreferences");
                return new DeleteAccountUseCase(deleteAccountService, authStateSource, accountPrefs);
            // Both 7 and 8 are resolved inside provideMapper, which branches on caseId again.
            case 7:
                return provideMapper();
            case 8:
                return provideMapper();
            case 9:
                // No null checks here; the three values go straight into the store in slot order
                // holder, local, converter.
                return new BratavioRecommendedSizeStore<>((RecommendedSizeHolder) primary.get(), (BratavioLocal) secondary.get(), (Converter) tertiary.get());
            case 10:
                CertonaClient certonaRemote = (CertonaClient) primary.get();
                AccountPrefs accountPrefs2 = (AccountPrefs) secondary.get();
                UiState config3 = (UiState) tertiary.get();
                Intrinsics.checkNotNullParameter(certonaRemote, "certonaRemote");
                Intrinsics.checkNotNullParameter(accountPrefs2, "accountPreferences");
                Intrinsics.checkNotNullParameter(config3, "featureFlagsConfiguration");
                // The feature flag is read once, when the reporter is built: enabled yields the
                // real reporter bound to the RxJava io scheduler, disabled yields a no-op
                // reporter, and a later flag change does not swap them.
                if (config3.isCertonaEnabled()) {
                    Scheduler io2 = Schedulers.io();
                    Intrinsics.checkNotNullExpressionValue(io2, "io()");
                    return new CertonaReporterImpl(certonaRemote, accountPrefs2, config3, io2);
                }
                return new NoOpCertonaReporter();
            case 11:
                PreferencesHolder productIqSharedPrefLocal = (PreferencesHolder) primary.get();
                LanleRioService iqRemote = (LanleRioService) secondary.get();
                Converter lanleRioMapper = (Converter) tertiary.get();
                Intrinsics.checkNotNullParameter(productIqSharedPrefLocal, "productIqSharedPrefLocal");
                Intrinsics.checkNotNullParameter(iqRemote, "iqRemote");
                Intrinsics.checkNotNullParameter(lanleRioMapper, "lanleRioMapper");
                return new LanleRioRepositoryImpl<>(productIqSharedPrefLocal, iqRemote, lanleRioMapper);
            case 12:
                MappingSupplier remote2 = (MappingSupplier) primary.get();
                MappingWriter local = (MappingWriter) secondary.get();
                Converter mappingMapper = (Converter) tertiary.get();
                Intrinsics.checkNotNullParameter(remote2, "remote");
                Intrinsics.checkNotNullParameter(local, "local");
                Intrinsics.checkNotNullParameter(mappingMapper, "mappingMapper");
                return new MappingRepository<>(remote2, local, mappingMapper);
            case 13:
                LocalFactory localFactory = (LocalFactory) primary.get();
                String filename = (String) secondary.get();
                String cacheFilename = (String) tertiary.get();
                Intrinsics.checkNotNullParameter(localFactory, "localFactory");
                Intrinsics.checkNotNullParameter(filename, "filename");
                Intrinsics.checkNotNullParameter(cacheFilename, "cacheFilename");
                // Reading cacheLazy here resolves the asset manager on first use of this case if
                // it was not already; the check name in any exception refers to that getter.
                Object value = localFactory.cacheLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-assetManager>(...)");
                // Only the cache name becomes a File; filename stays a string and is passed
                // alongside the asset manager and the shared Gson.
                File file = new File(cacheFilename);
                return new FileMappingWriter(filename, (AssetManager) value, file, localFactory.gson);
            case 14:
                LocalFactory localFactory2 = (LocalFactory) primary.get();
                String messageFilename = (String) secondary.get();
                String messageIdFilename = (String) tertiary.get();
                Intrinsics.checkNotNullParameter(localFactory2, "localFactory");
                Intrinsics.checkNotNullParameter(messageFilename, "messageFilename");
                Intrinsics.checkNotNullParameter(messageIdFilename, "messageIdFilename");
                // Cases 14 and 15 build the same shape from two path strings and the shared Gson,
                // one file for the list and one for its ids, differing only in the store class.
                return new StringListStore(new File(messageFilename), new File(messageIdFilename), localFactory2.gson);
            case 15:
                LocalFactory localFactory3 = (LocalFactory) primary.get();
                String newsFilename = (String) secondary.get();
                String newsIdFilename = (String) tertiary.get();
                Intrinsics.checkNotNullParameter(localFactory3, "localFactory");
                Intrinsics.checkNotNullParameter(newsFilename, "newsFilename");
                Intrinsics.checkNotNullParameter(newsIdFilename, "newsIdFilename");
                return new StringListCache(new File(newsFilename), new File(newsIdFilename), localFactory3.gson);
            case 16:
                Application application = (Application) primary.get();
                WebCookieHandler cookieDataManager = (WebCookieHandler) secondary.get();
                UserAgentProvider intercepted = (UserAgentProvider) tertiary.get();
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(cookieDataManager, "cookieDataManager");
                Intrinsics.checkNotNullParameter(intercepted, "userAgentProvider");
                // The user agent is taken as a string at construction, so the interceptor keeps
                // the value current at this moment instead of asking the provider per request.
                return new AffiliateInterceptor(application, cookieDataManager, intercepted.getUserAgent());
            case 17:
                Interceptor networkInterceptor = (Interceptor) primary.get();
                Interceptor apiCacheInterceptor = (Interceptor) secondary.get();
                Interceptor loggingInterceptor = (Interceptor) tertiary.get();
                Intrinsics.checkNotNullParameter(networkInterceptor, "networkInterceptor");
                Intrinsics.checkNotNullParameter(apiCacheInterceptor, "apiCacheInterceptor");
                Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                HttpClient.Builder builder = new HttpClient.Builder();
                // Connection-failure retries and redirect following are both turned off for this
                // client.
                builder.retryOnConnectionFailure = false;
                builder.followRedirects = false;
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                // All three timeouts get the same value, computed by ThreadUtils.toMillis from
                // TimeUnit.SECONDS.
                builder.connectTimeout = ThreadUtils.toMillis(unit);
                builder.readTimeout = ThreadUtils.toMillis(unit);
                builder.writeTimeout = ThreadUtils.toMillis(unit);
                // networkInterceptor goes into the application interceptor list and
                // apiCacheInterceptor into the network interceptor list; the builder keeps these
                // as two separate lists.
                builder.interceptors.add(networkInterceptor);
                builder.networkInterceptors.add(apiCacheInterceptor);
                return new HttpClient(builder);
            case 18:
                String loginScheme = (String) primary.get();
                Endpoint endpoint = (Endpoint) secondary.get();
                RequestContext apiParameter = (RequestContext) tertiary.get();
                Intrinsics.checkNotNullParameter(loginScheme, "loginScheme");
                Intrinsics.checkNotNullParameter(endpoint, "endpoint");
                Intrinsics.checkNotNullParameter(apiParameter, "apiParameter");
                // Plain constructor call after the three checks; loginScheme arrives as a bound
                // string, not as a config object.
                return new LoginRepository(loginScheme, endpoint, apiParameter);
            case 19:
                RetrofitProvider factory = (RetrofitProvider) primary.get();
                HttpClient okHttpClient = (HttpClient) secondary.get();
                String baseUrl = (String) tertiary.get();
                // The same factory, client and base URL pattern is used again in case 21. A null
                // service causes checkNotNullFromProvides to fail.
                QuaroVexBannerApi quaroVexBannerApi = (QuaroVexBannerApi) HashUtils.createService(factory, "factory", okHttpClient, "okHttpClient", baseUrl, "baseUrl", okHttpClient, baseUrl, QuaroVexBannerApi.class);
                Preconditions.checkNotNullFromProvides(quaroVexBannerApi);
                return quaroVexBannerApi;
            case 20:
                QuaroVexBannerApi quaroVexApi = (QuaroVexBannerApi) primary.get();
                RequestContext parameter = (RequestContext) secondary.get();
                SchedulerProvider apiErrorHandler = (SchedulerProvider) tertiary.get();
                Intrinsics.checkNotNullParameter(quaroVexApi, "quaroVexApi");
                Intrinsics.checkNotNullParameter(parameter, "parameter");
                Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
                // The third slot must supply a SchedulerProvider, which becomes BannerRequest's
                // third constructor argument.
                return new BannerRequest(quaroVexApi, parameter, apiErrorHandler);
            case 21:
                RetrofitProvider factory2 = (RetrofitProvider) primary.get();
                HttpClient okHttpClient2 = (HttpClient) secondary.get();
                String baseUrl2 = (String) tertiary.get();
                ProductApi productApi = (ProductApi) HashUtils.createService(factory2, "factory", okHttpClient2, "okHttpClient", baseUrl2, "baseUrl", okHttpClient2, baseUrl2, ProductApi.class);
                Preconditions.checkNotNullFromProvides(productApi);
                return productApi;
            case 22:
                String defaultPlayStoreLink = (String) primary.get();
                String defaultForceUpdateText = (String) secondary.get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) tertiary.get();
                Intrinsics.checkNotNullParameter(defaultPlayStoreLink, "defaultPlayStoreLink");
                Intrinsics.checkNotNullParameter(defaultForceUpdateText, "defaultForceUpdateText");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                // Both default strings are checked non-null and passed ahead of the remote config
                // source, in that order.
                return new RemoteConfigRemote(defaultPlayStoreLink, defaultForceUpdateText, remoteConfig);
            case 23:
                // Cases 23 to 27 and the default skip null checks, so a null provider value
                // reaches the constructor unchecked.
                return new CategoryViewModel((SearchUseCase) primary.get(), (ProductSearchActions) secondary.get(), (Scheduler) tertiary.get());
            case 24:
                return new FlexibleUpdateViewModel((AppUpdateManager) primary.get(), (ConfigSyncUseCase) secondary.get(), (AppStartView) tertiary.get());
            case 25:
                // Both Scheduler slots hold the same type, so swapping their bindings still
                // compiles and runs but changes which scheduler plays which role.
                return new CartBadgeViewModel((CartBadgeUseCase) primary.get(), (Scheduler) secondary.get(), (Scheduler) tertiary.get());
            case 26:
                return new HomeViewModel2((HomeUseCase) primary.get(), (HomeViewActions) secondary.get(), (AnalyticsTracker2) tertiary.get());
            case 27:
                // As in case 25, the two Scheduler slots cannot be told apart by type; their order
                // in the binding decides the role of each.
                return new NetworkUseCaseImpl((Scheduler) primary.get(), (Scheduler) secondary.get(), (NetworkMonitor) tertiary.get());
            default:
                // Reached for caseId 28 and for any unlisted value, including negative ones.
                return new FilterViewModel2((ProductListGateway) primary.get(), (UiState) secondary.get(), (GenderCache) tertiary.get());
        }
    }
}
