/*
 * Builds the app's whole object graph from one Application and keeps each shared piece in a public
 * provider field. The constructor, then initialize(), then initializeRest() assign the fields in
 * dependency order, and each step reads only fields set before it. Most shared objects sit behind
 * DoubleCheck, so the first get() builds them and later calls return that same instance. Network
 * data goes from a Retrofit API to a remote source holding parameterProvider and
 * jsonParserProvider, then through converters to a repository, a use case and a view model.
 * inject(App), dispatchingAndroidInjector() and createViewModelFactory() hand these providers out,
 * and the static helpers build single objects from a finished component.
 */
package app.injection;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.quamenix.data.account.entity.Account;
import com.quamenix.data.account.entity.AccountLinkageResult;
import com.quamenix.data.basket.entity.BasketResultV2;
import com.quamenix.data.bratavio.entity.BratavioLocal;
import com.quamenix.data.bratavio.entity.GarmentSupportResponse;
import com.quamenix.data.cms.entity.CmsInfoChildren;
import com.quamenix.data.cms.entity.CmsInfoResultSpaList;
import com.quamenix.data.cms.entity.CmsMembershipBanner;
import com.quamenix.data.common.entity.SPAResponseT;
import com.quamenix.data.coupon.entity.CouponUnreads;
import com.quamenix.data.history.entity.SearchHistory;
import com.quamenix.data.iq.entity.LanleRio;
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult;
import com.quamenix.data.message.entity.Message;
import com.quamenix.data.order.entity.OrderDetailResult;
import com.quamenix.data.order.entity.OrderStatusResult;
import com.quamenix.data.order.entity.local.OrderStatusCache;
import com.quamenix.data.product.entity.HomeStylingDataSet;
import com.quamenix.data.product.entity.KeywordSuggestionResult;
import com.quamenix.data.product.entity.ProductDetailResult;
import com.quamenix.data.product.entity.ProductRecommendationResult;
import com.quamenix.data.product.entity.ProductResult;
import com.quamenix.data.product.entity.ProductResultSpa;
import com.quamenix.data.product.entity.ProductSearchResult;
import com.quamenix.data.product.entity.ProductStyleBookResult;
import com.quamenix.data.product.entity.ProductStyleHintResult;
import com.quamenix.data.product.entity.ProductTaxonomyResult;
import com.quamenix.data.product.entity.StoreProductsRankingResult;
import com.quamenix.data.product.entity.TaxonomyParameter;
import com.quamenix.data.product.entity.TaxonomyReaderLocal;
import com.quamenix.data.product.entity.local.ProductCache;
import com.quamenix.data.remoteconfig.entity.RemoteConfigEntity;
import com.quamenix.data.review.entity.ReviewCountsResult;
import com.quamenix.data.review.entity.ReviewResultV2;
import com.quamenix.data.search.entity.SearchRecommendedStore;
import com.quamenix.data.search.entity.SearchStoreResult;
import com.quamenix.data.setting.entity.DeviceConsentSettings;
import com.quamenix.data.setting.entity.DeviceSettings;
import com.quamenix.data.store.entity.Store;
import com.quamenix.data.store.entity.StoreAreaResult;
import com.quamenix.data.store.entity.StoreList;
import com.quamenix.data.store.entity.StoreStockDetailList;
import com.quamenix.data.sylenex.entity.BasketProductCount;
import com.quamenix.data.sylenex.entity.L2SyleNex;
import com.quamenix.data.sylenex.entity.L2StoreBaskets;
import com.quamenix.uqpay.screens.cardlist.CardListActivity;
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity;
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity;
import com.dorritor.ja.catalogue.notification.FcmService;
import com.dorritor.ja.catalogue.notification.FcmWorker;
import app.checkout.FcmRepository;
import app.checkout.FcmWorkerFactory;
import app.checkout.FcmWorkerProvider;
import androidx.work.ListenableWorker;
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity;
import com.dorritor.ja.catalogue.screen.common.FlutterCommonViewModel;
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel;
import com.dorritor.ja.catalogue.screen.countryswitcher.CountrySwitcherViewModel;
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel;
import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;
import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity;
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity;
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.startup.StartupActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import api.DataErrorObserver;
import app.action.AccountPrefs;
import app.action.EnvironmentStore;
import app.action.ObservableUserSettings;
import app.action.RegionStore;
import app.action.UserSettings;
import app.devices.auth.AuthStateSource;
import app.di.ServiceFactory;
import app.catalogue.ViewModelFactory;
import app.di.DependencyFactory;
import app.di2.CacheProvider;
import app.di2.AnalyticsApiProvider;
import app.di2.ApiClientFactory;
import app.di2.ApiWrapperFactory;
import app.di2.TrackerProvider;
import app.di2.ApiClientProvider2;
import app.di2.ApiFactory;
import app.di2.ApiParameterUseCaseProvider;
import app.di2.ApiRepositoryFactory;
import app.di2.ApiServiceProvider2;
import app.di2.ApiServiceProvider3;
import app.di2.ApiServiceProvider;
import app.di2.ApiUseCaseProvider;
import app.di2.ApiWrapperProvider;
import app.di2.PrimaryApiServiceProvider;
import app.di2.ProductApiProvider;
import app.di2.ProductServiceProvider;
import app.di2.RemoteApiProvider;
import app.di2.RemoteServiceProvider;
import app.di2.RetrofitApiProvider;
import app.di2.RetrofitServiceFactory;
import app.di2.SearchApiProvider;
import app.di2.SearchServiceProvider;
import app.di2.SecondaryApiServiceProvider;
import app.di2.SpaApiClientProvider2;
import app.di2.SpaApiProvider;
import app.di2.SpaServiceProvider;
import app.di2.SpaStoreApiProvider;
import app.di2.SpaStoreServiceProvider;
import app.di2.StockApiProvider;
import app.di2.StockServiceProvider;
import app.di2.StoreApiProvider;
import app.di2.StoreSelectionServiceProvider;
import app.di2.IoSchedulerProvider;
import app.di2.MultiSourceProvider;
import app.di2.ProductRepositoryFactory;
import app.di2.SwitchingProvider;
import app.di2.SwitchingProvider2;
import app.di2.HomeViewModelProvider;
import app.di2.SwitchingProvider5;
import app.di2.SwitchingProvider7;
import app.di2.SwitchingProvider8;
import app.di2.SwitchingProvider9;
import app.di2.UseCaseProvider;
import app.mypage.settings.ScreenFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import kotlin.jvm.internal.Intrinsics;
import schedulers.MainSchedulerProvider;
import api.config.Endpoint;
import app.payment2.ScreenController;
import app.response.RequestContext;
import app.response.UserAgentProvider;
import app.settings.NetworkMonitor;
import app.settings.FeatureFlagsConfiguration;
import app.settings.StoreUrls;
import flutter.FlutterEntryPointConfigData;
import payment3.PaymentDataManager;
import storeselection.StoreSelectionStorage;
import com.dorritor.ja.catalogue.App;

import dagger.android.DispatchingAndroidInjector;

import java.io.File;
import java.util.Collections;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Only wiring lives here. Each field holds one of three things: a memoized DoubleCheck provider,
 * an unwrapped factory that this component does not cache, or one of the 18 injector factories
 * made at field initialization. Only the self reference and settingsProvider are final. Java lets
 * only a constructor or an initializer assign a final field, and initialize() and initializeRest()
 * are ordinary methods, so the fields they fill cannot be final. The static helpers read these
 * fields from outside, so they have to be public.
 */
public final class ApplicationComponent {

    public final ApplicationComponent applicationComponent = this;
    /**
     * Each injector factory receives this while Java is still running field initializers, before
     * the constructor body. Any provider field one of them read at that moment would still be
     * null, so the component's providers can be used through them only once the constructor has
     * returned.
     */
    public HomeActivityInjectorFactoryProvider homeActivityInjectorFactory = new HomeActivityInjectorFactoryProvider(this);
    public NewWebLoginInjectorFactoryProvider newWebLoginActivityInjectorFactory = new NewWebLoginInjectorFactoryProvider(this);
    public AccountRegistrationSubcomponentFactoryProvider accountRegistrationActivityInjectorFactory = new AccountRegistrationSubcomponentFactoryProvider(this);
    public SomeProviderFactory deepLinkActivityInjectorFactory = new SomeProviderFactory(this);
    public ForceUpdateActivityInjectorFactoryProvider forceUpdateActivityInjectorFactory = new ForceUpdateActivityInjectorFactoryProvider(this);
    public WithdrawnSubcomponentFactoryProvider withdrawnActivityInjectorFactory = new WithdrawnSubcomponentFactoryProvider(this);
    public MaintenanceModeInjectorFactoryProvider maintenanceModeActivityInjectorFactory = new MaintenanceModeInjectorFactoryProvider(this);
    public WebViewSubcomponentFactoryProvider webViewActivityInjectorFactory = new WebViewSubcomponentFactoryProvider(this);
    public ProductSearchFactoryProvider productSearchActivityInjectorFactory = new ProductSearchFactoryProvider(this);
    public OnboardingFlutterInjectorFactoryProvider onboardingFlutterActivityInjectorFactory = new OnboardingFlutterInjectorFactoryProvider(this);
    public CountrySwitcherFactoryProvider countrySwitcherFlutterActivityInjectorFactory = new CountrySwitcherFactoryProvider(this);
    public ProvideSubcomponentProvider fcmServiceInjectorFactory = new ProvideSubcomponentProvider(this);
    public BankRegistrationSubcomponentFactoryProvider bankRegistrationActivityInjectorFactory = new BankRegistrationSubcomponentFactoryProvider(this);
    public CardListActivityInjectorFactoryProvider cardListActivityInjectorFactory = new CardListActivityInjectorFactoryProvider(this);
    public CardRegistrationActivityInjectorFactoryProvider cardRegistrationActivityInjectorFactory = new CardRegistrationActivityInjectorFactoryProvider(this);
    public OnboardingActivityInjectorFactoryProvider onboardingActivityInjectorFactory = new OnboardingActivityInjectorFactoryProvider(this);
    public DPayRegistrationSubcomponentFactoryProvider dPayRegistrationActivityInjectorFactory = new DPayRegistrationSubcomponentFactoryProvider(this);
    public StartupActivityInjectorFactoryProvider startupActivityInjectorFactory = new StartupActivityInjectorFactoryProvider(this);
    /**
     * Root of the graph. InstanceFactory wraps the Application given to the constructor, and the
     * raw Factory type still returns that one Application from get(). The providers built straight
     * from the Application, such as SharedPreferences, ConnectivityManager and the cache
     * directory, all take this field.
     */
    public Factory applicationInstance;
    /**
     * Supplies AccountPrefs through SwitchingProvider2 with id 16, and App stores it as
     * accountPreferences. appInfoProvider is a second AccountPrefs provider, with id 25 and its
     * own DoubleCheck, so the two fields hold separate instances. tokenStoreProvider takes both of
     * them.
     */
    public javax.inject.Provider<AccountPrefs> appConfigProvider;
    /**
     * Supplies RegionStore. endpointProvider, parameterProvider, headerConfigProvider,
     * requestHeaderProvider, logoutHandlerProvider and the account repositories are built on it,
     * and App stores it as regionPreferences.
     */
    public javax.inject.Provider<RegionStore> regionConfigProvider;
    /**
     * Supplies EnvironmentStore. Besides UiState and the cookie handler, sessionManagerProvider
     * reads it directly inside its AppInfo lambda on each call.
     */
    public javax.inject.Provider<EnvironmentStore> buildConfigProvider;
    /**
     * Supplies app.settings.UiState, built from the region and the build environment. App stores
     * it as featureFlagsConfiguration, and the CMS repository provider reads its
     * categoryTabKeys(). The product cache, the favorite stores and many view model providers take
     * it as well.
     */
    public javax.inject.Provider<app.settings.UiState> analyticsProvider;
    /**
     * Supplies AppSessionState, built from appConfigProvider alone. The local data clearer and
     * many use case factories take it.
     */
    public javax.inject.Provider<app.action.AppSessionState> userPreferencesProvider;
    /**
     * Supplies WebCookieHandler. It comes from the same region and build environment pair as
     * UiState, with id 7 in place of 14.
     */
    public javax.inject.Provider<app.cookie.WebCookieHandler> deviceInfoProvider;
    public javax.inject.Provider<com.google.gson.Gson> jsonProvider;
    public javax.inject.Provider<app.response.LocalFactory> databaseProvider;
    /**
     * RequestContext built from the region store; each remote source pairs it with
     * jsonParserProvider. headerConfigProvider is a separate RequestContext provider, built from a
     * default code and the region, and only the two lambdas passed to sessionManagerProvider read
     * it.
     */
    public javax.inject.Provider<RequestContext> parameterProvider;
    public javax.inject.Provider<app.product2.ProductCacheStore> productLocalProvider;
    public javax.inject.Provider<app.basket.PrefsHolder> basketLocalProvider;
    public javax.inject.Provider<search.history.SearchHistoryDao> searchHistoryLocalProvider;
    public javax.inject.Provider<app.store.ObjectBoxStoreLocalSource> storeLocalProvider;
    public javax.inject.Provider<app.action2.CmsFileStore> cmsLocalProvider;
    public javax.inject.Provider<app.account2.LinkageHolder> accountLocalProvider;
    /**
     * The cache directory File feeds cachedHttpClientProvider and is also one of the local data
     * clearer's inputs.
     */
    public javax.inject.Provider<File> cacheDirectoryProvider;
    /**
     * The two SharedPreferences providers come from SwitchingProvider2 with ids 24 and 17.
     * preferencesStoreProvider combines both. sharedPreferencesProvider alone also reaches the
     * product repository, the CMS repository, the session use case and
     * sharedPreferencesStoreFactory.
     */
    public javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    public javax.inject.Provider<SharedPreferences> secondarySharedPreferencesProvider;
    public javax.inject.Provider<UserSettings> preferencesStoreProvider;
    /**
     * Supplies SessionCleaner. logoutHandlerProvider, orderUseCaseFactory, loginUseCaseFactory and
     * the country switcher view model all take this one memoized instance.
     */
    public javax.inject.Provider<app.devices.auth.SessionCleaner> localDataClearerProvider;
    public javax.inject.Provider<app.devices.auth.RegionStoreAdapter> logoutHandlerProvider;
    public javax.inject.Provider<UserAgentProvider> requestHeaderProvider;
    /**
     * Supplies AnalyticsTracker2, and App stores it as firebaseAnalyticsManager. Many view model
     * providers below take it as one of their inputs.
     */
    public javax.inject.Provider<AnalyticsTracker2> appNavigatorProvider;
    /**
     * Supplies NetworkMonitor. Almost every use case factory takes it right after the IO and main
     * scheduler holder instances.
     */
    public javax.inject.Provider<NetworkMonitor> resourcesProvider;
    public javax.inject.Provider<app.remoteconfig.RemoteConfigSource> remoteConfigDefaultsProvider;
    /**
     * One RetrofitProvider is shared by every Retrofit API provider. Each API is built from it,
     * one OkHttpClient provider and one base URL provider.
     */
    public javax.inject.Provider<app.di2.RetrofitProvider> retrofitBuilderProvider;
    public javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;
    public javax.inject.Provider<okhttp3.Interceptor> connectivityInterceptorProvider;
    public javax.inject.Provider<okhttp3.Interceptor> loggingInterceptorProvider;
    public javax.inject.Provider<okhttp3.Interceptor> headerInterceptorProvider;
    /**
     * The OkHttp clients are layered. httpClientProvider adds authInterceptorProvider to
     * baseHttpClientProvider, and cachedHttpClientProvider adds the cache directory on top of
     * httpClientProvider. inquiryHttpClientProvider and flutterHttpClientProvider are built from
     * their own interceptors and take none of these three.
     */
    public javax.inject.Provider<okhttp3.OkHttpClient> baseHttpClientProvider;
    public javax.inject.Provider<Endpoint> endpointProvider;
    public javax.inject.Provider<okhttp3.Interceptor> authInterceptorProvider;
    public javax.inject.Provider<okhttp3.OkHttpClient> httpClientProvider;
    public SwitchingProvider2 baseUrlFactory;
    public javax.inject.Provider<app.devices.auth.DevicesRepositoryImpl.DevicesApi> commonApiProvider;
    public javax.inject.Provider<app.response.SchedulerProvider> jsonParserProvider;
    public javax.inject.Provider<app.devices.auth.DevicesRepository> commonRemoteProvider;
    public javax.inject.Provider<app.action.OtherAccountPrefs> deviceIdProvider;
    /**
     * Supplies app.devices.auth.DeviceInfoProvider from a shared holder instance.
     * sessionManagerProvider and messageRepositoryProvider take it.
     */
    public javax.inject.Provider<app.devices.auth.DeviceInfoProvider> clockProvider;
    public javax.inject.Provider<app.action.AccountPrefs> appInfoProvider;
    /**
     * Supplies DeviceIdentifier, which App stores as tokenStore. It is built from the application,
     * both AccountPrefs providers and a default code.
     */
    public javax.inject.Provider<app.devices.auth.DeviceIdentifier> tokenStoreProvider;
    public javax.inject.Provider<app.response.RequestContext> headerConfigProvider;
    /**
     * Supplies AuthStateSource, and App stores it as sessionManager. Every repository, use case
     * and view model provider that takes it shares the one memoized instance.
     */
    public javax.inject.Provider<AuthStateSource> sessionManagerProvider;
    /**
     * Supplies ContextStringResolver. The remote config fetcher and settings, the product disk
     * cache, the favorite store, the login URL builder and several view model providers read it.
     */
    public javax.inject.Provider<app.catalogue.ContextStringResolver> firebaseProvider;
    /**
     * The remote config fetcher and settings factories are not memoized themselves, and in this
     * file only remoteConfigRemoteProvider reads them.
     */
    public DependencyFactory remoteConfigFetcherFactory;
    public SwitchingProvider2 remoteConfigSettingsFactory;
    public javax.inject.Provider<config.RemoteConfigSource> remoteConfigParserProvider;
    public javax.inject.Provider<remoteconfig.RemoteConfigRemote> remoteConfigRemoteProvider;
    public javax.inject.Provider<app.response.Converter<app.remoteconfig.RemoteConfigBusinessModel, RemoteConfigEntity>> remoteConfigStoreProvider;
    /**
     * The memoized remote config repository. The use case factories, the startup presenter and the
     * remote config observer all work on this one instance.
     */
    public javax.inject.Provider<remoteconfig.RemoteConfigSource> remoteConfigRepositoryProvider;
    public javax.inject.Provider<app.account2.AccountLinkageService.LinkageApi> accountApiProvider;
    public javax.inject.Provider<app.account2.AccountLinkageService> accountRemoteProvider;
    public javax.inject.Provider<app.response.Converter<?, Account>> accountStoreProvider;
    public javax.inject.Provider<app.response.Converter<member.MemberInfo, kotlin.Pair<Boolean, AccountLinkageResult>>> accountLinkageStoreProvider;
    /**
     * Each repository appears twice here: an Impl provider built from its parts, and an
     * interface-typed provider that wraps it through DependencyFactory. Consumers take the wrapped
     * one. Other pairs follow the same pattern: product with wrapper id 15, favorite 13, search
     * 17, basket 11, review 16 and member 14.
     */
    public javax.inject.Provider<app.account2.LinkageRepository> accountRepositoryImplProvider;
    public javax.inject.Provider<app.account2.LinkageContract> accountRepositoryProvider;
    /**
     * Supplies ObservableUserSettings, built over preferencesStoreProvider, so both views read the
     * same UserSettings instance.
     */
    public javax.inject.Provider<ObservableUserSettings> userSettingsProvider;
    public javax.inject.Provider<okhttp3.OkHttpClient> cachedHttpClientProvider;
    public javax.inject.Provider<payment3.PaymentService.PaymentApi> paymentApiProvider;
    public javax.inject.Provider<payment3.PaymentService> paymentRemoteProvider;
    /**
     * Supplies ScreenController from a holder instance. App stores it as paymentCallback, and the
     * payment repository and payment view models take it.
     */
    public javax.inject.Provider<ScreenController> paymentStateProvider;
    public javax.inject.Provider<PaymentDataManager> paymentRepositoryProvider;
    public javax.inject.Provider<app.message.local.MessageDeviceGatewayImpl.MessageDeviceApi> messageApiProvider;
    public javax.inject.Provider<app.message.local.MessageDeviceGateway> messageRemoteProvider;
    public javax.inject.Provider<app.message.local.StringListStore> messageLocalProvider;
    public javax.inject.Provider<app.message.local.StringListCache> messageReadStateLocalProvider;
    public javax.inject.Provider<app.response.Converter<app.message.MessageBusinessModel, Message>> messageStoreProvider;
    public javax.inject.Provider<app.message.local.MessageSyncSource> messageRepositoryProvider;
    public javax.inject.Provider<certona.CertonaClient.Api> appStatusApiProvider;
    public javax.inject.Provider<certona.CertonaClient> appStatusRemoteProvider;
    public javax.inject.Provider<analytics.CertonaReporter> appStatusCheckerProvider;
    /**
     * Supplies AnalyticsTracker, built from the application and UiState; App stores it as
     * appsFlyerManager.
     */
    public javax.inject.Provider<AnalyticsTracker> appLauncherProvider;
    /**
     * Supplies one DataErrorObserver. App keeps it as dataErrorObserver, and
     * locationClientProvider is built on the same instance.
     */
    public javax.inject.Provider<DataErrorObserver> locationConfigProvider;
    public javax.inject.Provider<app.product2.ProductApi> productApiProvider;
    /**
     * Two ProductApi providers from different factory classes, both on the cached client and the
     * shared base URL. productRemoteProvider takes both of them.
     */
    public javax.inject.Provider<app.product2.ProductApi> productSpaApiProvider;
    public javax.inject.Provider<app.product2.ProductSearchRepository> productRemoteProvider;
    /**
     * This is com.quamenix.data.product.entity.local.DependencyFactory, a different class from the
     * imported app.di.DependencyFactory that other fields use. It is not memoized, and the product
     * repository and the LanleRio repository each receive this same provider object.
     */
    public com.quamenix.data.product.entity.local.DependencyFactory sharedPreferencesStoreFactory;
    /**
     * Supplies StoreSelectionStorage from the database with id 8. The product repository and the
     * search repository both take it.
     */
    public javax.inject.Provider<StoreSelectionStorage> recentlyViewedLocalProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.ProductBusinessModel, ProductCache>> productMemoryCacheStoreProvider;
    public javax.inject.Provider<app.response.Converter> productDiskCacheStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.ProductBusinessModel, ProductCache>> productCacheStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.material.ProductMaterialBusinessModel, ProductCache>> productListCacheStoreProvider;
    public javax.inject.Provider<app.response.Converter<store.product.StoreListProductBusinessModel, ProductResult>> productResultStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.search2.TaxonomyBusinessModel, ProductTaxonomyResult>> productTaxonomyStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.search2.KeywordSuggestionModel, kotlin.Pair<ProductTaxonomyResult, KeywordSuggestionResult>>> keywordSuggestionStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.search2.ProductListTargetBusinessModel, TaxonomyParameter>> taxonomyParameterStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.ProductPickupBusinessModel, ProductResultSpa>> productResultSpaStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.catalogue.model.ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> recommendedItemStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.catalogue.model.ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> similarItemStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.catalogue.model.ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> complementaryItemStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.catalogue.model.ProductListBusinessModel, ProductRecommendationResult.ProductItemResult>> viewedItemStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.catalogue.model.ProductListBusinessModel, SPAResponseT<ProductRecommendationResult>>> productRecommendationStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.PDPBannerBusinessModel, SPAResponseT<ProductDetailResult>>> productDetailStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.NextProductBusinessModel, SPAResponseT<ProductDetailResult>>> productDetailByL2StoreProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.CollectionProductBusinessModel, SPAResponseT<ProductDetailResult>>> productDetailByCodeStoreProvider;
    public javax.inject.Provider<TaxonomyReaderLocal> taxonomyReaderLocalProvider;
    /**
     * The eleven type arguments match, in the same order, the first type argument of the
     * converters passed to the factory. The five ProductListBusinessModel converters share a
     * single slot, the eighth.
     */
    public javax.inject.Provider<app.product2.ProductRepositoryImpl<app.product.model.ProductBusinessModel, app.material.ProductMaterialBusinessModel, store.product.StoreListProductBusinessModel, app.search2.TaxonomyBusinessModel, app.search2.KeywordSuggestionModel, app.search2.ProductListTargetBusinessModel, app.product.model.ProductPickupBusinessModel, app.catalogue.model.ProductListBusinessModel, app.product.model.PDPBannerBusinessModel, app.product.model.NextProductBusinessModel, app.product.model.CollectionProductBusinessModel>> productRepositoryImplProvider;
    public javax.inject.Provider<app.product2.ProductDataSource> productRepositoryProvider;
    public javax.inject.Provider<app.response.Converter<app.search2.SearchHistoryBusinessModel, List<SearchHistory>>> searchHistoryStoreProvider;
    public javax.inject.Provider<search.history.QueryHistoryDataManager> searchHistoryRepositoryProvider;
    /**
     * Typed as SwitchingProvider, yet it is also assigned unchanged to
     * notificationUseCaseProvider. So App's notification use case and the message use case in the
     * coupon, membership and Flutter container view models all come through this one unmemoized
     * provider.
     */
    public SwitchingProvider messageUseCaseFactory;
    /**
     * Built from the message use case, AnalyticsTracker, account prefs and user settings. It is
     * the single value in the worker map that fcmWorkerFactoryProvider builds.
     */
    public com.dorritor.ja.catalogue.notification.FcmWorkerFactoryProvider notificationHandlerFactory;
    public javax.inject.Provider<FcmRepository> notificationUseCaseProvider;
    public javax.inject.Provider<FcmWorkerFactory> fcmWorkerFactoryProvider;
    public javax.inject.Provider<String> deeplinkSchemeProvider;
    public javax.inject.Provider<app.productsearch.viewmodel.SearchRequester.StoreSearchService> searchApiProvider;
    public javax.inject.Provider<app.productsearch.viewmodel.SearchRequester> searchRemoteProvider;
    public javax.inject.Provider<app.response.Converter<app.catalogue.model.ProductListBusinessModel, ProductSearchResult>> productSearchStoreProvider;
    public javax.inject.Provider<app.response.Converter<store.search.model.SearchStoreBusinessModel, SearchStoreResult>> storeSearchStoreProvider;
    public javax.inject.Provider<app.response.Converter<store.search.model.SearchRecommendedStoreBusinessModel, SPAResponseT<List<SearchRecommendedStore>>>> recommendedStoreStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.model.store.StoreListBusinessModel, SPAResponseT<StoreList>>> storeListStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.model.store.StoreListBusinessModel, SPAResponseT<StoreStockDetailList>>> storeStockStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.catalogue.model.ProductListBusinessModel, SPAResponseT<StoreProductsRankingResult>>> storeRankingStoreProvider;
    public javax.inject.Provider<app.productsearch.viewmodel.SearchRepositoryImpl> searchRepositoryImplProvider;
    public javax.inject.Provider<app.productsearch.viewmodel.ProductSearchApi> searchRepositoryProvider;
    public javax.inject.Provider<app.action2.CmsRepository.CmsApi> cmsApiProvider;
    public javax.inject.Provider<app.action2.CmsRepository> cmsRemoteProvider;
    public javax.inject.Provider<app.response.Converter<app.menu.CategoryMenu, app.cms.model.CmsBusinessModelMap>> cmsKeyStoreProvider;
    public javax.inject.Provider<app.response.Converter> cmsInfoStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.storelist.model.TickerBusinessModel, CmsInfoChildren>> cmsChildrenStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.storelist.model.MemberBannerBusinessModel, CmsMembershipBanner>> membershipBannerStoreProvider;
    public javax.inject.Provider<app.action2.HomeRepository<app.cms.model.CmsBusinessModelMap, app.storelist.model.TickerBusinessModel, app.menu.CategoryMenu, app.storelist.model.MemberBannerBusinessModel>> cmsRepositoryProvider;
    public javax.inject.Provider<favorites.FavoritesApi.FavoritesService> favoriteApiProvider;
    public javax.inject.Provider<favorites.FavoritesApi> favoriteRemoteProvider;
    public javax.inject.Provider<app.response.Converter> favoriteStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.favorite.model.FavoriteAllBusinessModel, List<String>>> favoriteIdsMemoryStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.favorite.model.FavoriteAllBusinessModel, List<String>>> favoriteIdsRemoteStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.favorite.model.FavoriteAllBusinessModel, List<String>>> favoriteIdsStoreProvider;
    /**
     * Favorites use their own FavoritePrefs store built from the application, not the shared
     * databaseProvider, and favoriteDaoProvider is built from it.
     */
    public javax.inject.Provider<app.product3.FavoritePrefs> favoriteDatabaseProvider;
    public javax.inject.Provider<app.product3.FavoriteLocalSource> favoriteDaoProvider;
    public javax.inject.Provider<app.product3.FavoriteRepository> favoriteRepositoryImplProvider;
    public javax.inject.Provider<app.product3.FavoriteDataManager> favoriteRepositoryProvider;
    public javax.inject.Provider<app.mapping.MappingSupplier> bannerRemoteProvider;
    public javax.inject.Provider<app.mapping.MappingWriter> bannerLocalProvider;
    public javax.inject.Provider<app.response.Converter<?, app.mapping.Mapping>> bannerStoreProvider;
    public javax.inject.Provider<app.mapping.MappingSource> bannerRepositoryProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.ProductStyleBookModel, ProductStyleBookResult>> styleBookStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.ProductStyleHintModel, ProductStyleHintResult>> styleHintStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.HomeStylingListModel, HomeStylingDataSet>> homeStylingStoreProvider;
    public javax.inject.Provider<app.product2.StylingRepository> stylingRepositoryProvider;
    public javax.inject.Provider<app.devicesettings.SettingsApi.SettingsRetrofitApi> settingsApiProvider;
    public javax.inject.Provider<app.devicesettings.SettingsServiceImpl> settingsRemoteProvider;
    public javax.inject.Provider<app.response.Converter<app.delivery.NotificationSettingsBusinessModel, SPAResponseT<DeviceSettings>>> deviceSettingsStoreProvider;
    public javax.inject.Provider<app.response.Converter<DeviceConsentSettings, SPAResponseT<DeviceConsentSettings>>> deviceConsentStoreProvider;
    public javax.inject.Provider<app.devicesettings.SettingsRepositoryImpl> settingsRepositoryProvider;
    /**
     * Not memoized. The main, home, recent search, message list, main tab, membership and Flutter
     * container view model providers take it.
     */
    public app.catalogue.ServiceProvider catalogUseCaseFactory;
    public javax.inject.Provider<app.action.DismissalStore> launchSettingsProvider;
    public javax.inject.Provider<app.order.repository.OrderRemoteSourceImpl.OrderApi> orderApiProvider;
    public javax.inject.Provider<app.order.repository.OrderRemoteSource> orderRemoteProvider;
    public javax.inject.Provider<app.order.repository.OrderStatusCacheWriter> orderLocalProvider;
    public javax.inject.Provider<app.response.Converter<app.orderstatus.OrderDetailBusinessModel, SPAResponseT<OrderDetailResult>>> orderDetailStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.orderstatus.OrderStatusBusinessModel, kotlin.Pair<OrderStatusResult, OrderStatusCache>>> orderStatusStoreProvider;
    public javax.inject.Provider<app.order.repository.OrderRepository> orderRepositoryProvider;
    /**
     * Not memoized. mainViewModelProvider and the Flutter container view model take it, and
     * flutterCommonViewModelProvider passes it in three of its slots.
     */
    public app.catalogue.ServiceProvider sessionUseCaseFactory;
    public javax.inject.Provider<app.lanlerio.LanleRioService.LanleRioApi> iqApiProvider;
    public javax.inject.Provider<app.lanlerio.LanleRioService> iqRemoteProvider;
    public javax.inject.Provider<app.response.Converter<app.iq.LanleRioBusinessModel, LanleRio>> lanleRioStoreProvider;
    public javax.inject.Provider<app.lanlerio.LanleRioRepositoryImpl> iqRepositoryProvider;
    public SwitchingProvider5 iqUseCaseFactory;
    public SwitchingProvider7 mainViewModelProvider;
    public com.quamenix.data.product.entity.local.DependencyFactory cmsInfoLoaderFactory;
    /**
     * ViewModelFactory here means the imported app.catalogue.ViewModelFactory, which shadows the
     * same-package app.injection.ViewModelFactory. createViewModelFactory therefore writes the
     * latter out in full.
     */
    public ViewModelFactory productListUseCaseFactory;
    public mm.ProductDetailUseCaseFactory productDetailUseCaseFactory;
    public javax.inject.Provider<app.action.ItemSource> productSettingsProvider;
    public vl.k_2 productSearchUseCaseFactory;
    public SwitchingProvider8 favoriteUseCaseFactory;
    public ScreenFactory orderUseCaseFactory;
    public SwitchingProvider orderHistoryUseCaseFactory;
    public javax.inject.Provider<app.store.StoreRemoteSourceImpl.StoreApi> storeApiProvider;
    /**
     * Not memoized. initialize() wraps it in DoubleCheck as storeRemoteProvider, so that field is
     * what consumers read.
     */
    public SearchServiceProvider storeRemoteFactory;
    public javax.inject.Provider<app.store.StoreRemoteSource> storeRemoteProvider;
    public javax.inject.Provider<app.response.Converter<app.model.store.StoreAreaBusinessModel, StoreAreaResult>> storeAreaStoreProvider;
    public javax.inject.Provider<app.response.Converter<xm.StoreDetailBusinessModel, Store>> storeDetailStoreProvider;
    public javax.inject.Provider<app.store.StoreRepository> storeRepositoryProvider;
    /** The name the results screen reads; it hands on to preferencesStoreProvider, the same instance. */
    public final javax.inject.Provider<UserSettings> settingsProvider = () -> preferencesStoreProvider.get();
    public SwitchingProvider storeUseCaseFactory;
    public CacheProvider homeUriListenerViewModelProvider;
    public HomeViewModelProvider homeViewModelProvider;
    public CacheProvider navigationViewModelProvider;
    public CacheProvider productAnalyticsViewModelProvider;
    public MultiSourceProvider productDetailLoaderFactory;
    /**
     * Supplies one GenderCache. The product list, grid, carousel, detail, detail list and search
     * result view models share it, and so does the Flutter container.
     */
    public javax.inject.Provider<app.productlist.GenderCache> productDetailStateProvider;
    public payment.ProviderFactory productViewModelProvider;
    public UseCaseProvider productHistoryUseCaseFactory;
    public SwitchingProvider5 recentSearchViewModelProvider;
    public UseCaseProvider productListViewModelProvider;
    public ScreenFactory productDetailViewModelProvider;
    public UseCaseProvider productGridViewModelProvider;
    public ServiceFactory storeListProductViewModelProvider;
    /**
     * Supplies LocationDataManager from the application and the shared DataErrorObserver. The
     * store map view model and the SyleNex use case take it.
     */
    public javax.inject.Provider<app.factory.LocationDataManager> locationClientProvider;
    public javax.inject.Provider<sylenex.BasketApi.BasketService> syleNexApiProvider;
    public javax.inject.Provider<sylenex.BasketApi> syleNexRemoteProvider;
    public javax.inject.Provider<app.response.Converter<basket.BasketProductCount2, BasketProductCount>> basketProductCountStoreProvider;
    public javax.inject.Provider<app.response.Converter<basket.BasketResult, L2SyleNex>> syleNexStoreProvider;
    public javax.inject.Provider<app.response.Converter<basket.BasketsResult, L2StoreBaskets>> storeBasketsStoreProvider;
    public javax.inject.Provider<sylenex.BasketCountRepository> syleNexRepositoryProvider;
    public UseCaseProvider syleNexUseCaseFactory;
    public ServiceFactory syleNexViewModelProvider;
    public an.UseCaseViewModelProvider storeMapViewModelProvider;
    public javax.inject.Provider<app.basket.Wiring.Callback> basketApiProvider;
    public javax.inject.Provider<app.basket.Wiring> basketRemoteProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.BasketOrderDetailBusinessModel, SPAResponseT<BasketResultV2>>> basketStoreProvider;
    public javax.inject.Provider<app.basket.BasketRepository> basketRepositoryImplProvider;
    public javax.inject.Provider<basket.BasketDataManager> basketRepositoryProvider;
    public SwitchingProvider9 basketUseCaseFactory;
    public UseCaseProvider basketViewModelProvider;
    public javax.inject.Provider<t7.SpaApiClient.SpaApi> couponApiProvider;
    public javax.inject.Provider<t7.SpaApiClient> couponRemoteProvider;
    public javax.inject.Provider<app.response.Converter<Integer, CouponUnreads>> couponUnreadsStoreProvider;
    public javax.inject.Provider<coupon.UnreadCouponRepository> couponRepositoryProvider;
    public SwitchingProvider9 couponUseCaseFactory;
    public UseCaseProvider couponViewModelProvider;
    public javax.inject.Provider<app.review3.ReviewApiClient.ReviewService> reviewApiProvider;
    public javax.inject.Provider<app.review3.ReviewApiClient> reviewRemoteProvider;
    public javax.inject.Provider<app.response.Converter<app.review2.ReviewBusinessModel, SPAResponseT<ReviewResultV2>>> reviewStoreProvider;
    public javax.inject.Provider<app.response.Converter<app.review2.ReviewCounts, ReviewCountsResult>> reviewCountsStoreProvider;
    public javax.inject.Provider<app.review3.ReviewDataManager> reviewRepositoryImplProvider;
    public javax.inject.Provider<app.review3.ReviewSource> reviewRepositoryProvider;
    public an.UseCaseViewModelProvider reviewViewModelProvider;
    public CacheProvider infoViewModelProvider;
    public payment.ProviderFactory messageListViewModelProvider;
    public nl.UseCaseViewModelProvider messageDetailViewModelProvider;
    /**
     * Supplies a String from SwitchingProvider2 id 26 over the application. Only
     * orderHistoryViewModelProvider takes it.
     */
    public javax.inject.Provider<String> appVersionProvider;
    public SwitchingProvider orderHistoryViewModelProvider;
    public CacheProvider configViewModelProvider;
    public CacheProvider basketBadgeViewModelProvider;
    public javax.inject.Provider<login.LoginRepository> loginUrlBuilderProvider;
    public vl.k_2 loginUseCaseFactory;
    public javax.inject.Provider<app.bratavio.recommendedsize.RecommendedSizeHolder.RecommendedSizeCallback> bratavioApiProvider;
    public javax.inject.Provider<app.bratavio.recommendedsize.RecommendedSizeHolder> bratavioRemoteProvider;
    public javax.inject.Provider<BratavioLocal> bratavioLocalProvider;
    public javax.inject.Provider<app.response.Converter<app.product.model.GarmentSupportBusinessModel, GarmentSupportResponse>> garmentSupportStoreProvider;
    public javax.inject.Provider<app.bratavio.recommendedsize.RecommendedSizeStore> bratavioRepositoryProvider;
    /**
     * Built from the endpoint and request parameters. The new web login, web browser login and
     * product history view model providers all take this same unmemoized object.
     */
    public DependencyFactory webLoginUrlFactory;
    public SwitchingProvider9 newWebLoginViewModelProvider;
    public SwitchingProvider loginViewModelProvider;
    public SwitchingProvider accountUseCaseFactory;
    public nl.UseCaseViewModelProvider accountViewModelProvider;
    public SwitchingProvider8 paymentLoginViewModelProvider;
    public CacheProvider regionSettingsViewModelProvider;
    public CacheProvider linkViewModelProvider;
    public CacheProvider linkListViewModelProvider;
    public DependencyFactory accountMenuViewModelProvider;
    public javax.inject.Provider<quarovex.banner.QuaroVexBannerApi> quaroVexApiProvider;
    public javax.inject.Provider<quarovex.banner.BannerRequest> quaroVexRemoteProvider;
    public javax.inject.Provider<app.response.Converter<quarovex.QuaroVexBannerBusinessModel, QuaroVexBannerResult>> quaroVexBannerStoreProvider;
    public javax.inject.Provider<quarovex.banner.BannerSource> quaroVexRepositoryProvider;
    public CacheProvider quaroVexViewModelProvider;
    public SwitchingProvider basketCountViewModelProvider;
    public SwitchingProvider5 splashViewModelProvider;
    public javax.inject.Provider<okhttp3.Interceptor> inquiryInterceptorProvider;
    public javax.inject.Provider<okhttp3.OkHttpClient> inquiryHttpClientProvider;
    public javax.inject.Provider<uri.ContentApi.ContentService> inquiryApiProvider;
    public javax.inject.Provider<uri.ContentApi> inquiryRemoteProvider;
    public javax.inject.Provider<uri.UriFetchService> inquiryRepositoryProvider;
    public CacheProvider inquiryViewModelProvider;
    public CacheProvider productRecommendationViewModelProvider;
    public CacheProvider productDetailPageViewModelProvider;
    public SwitchingProvider5 productShareViewModelProvider;
    public javax.inject.Provider<deleteaccount.DeleteAccountService.AccountApi> memberApiProvider;
    public javax.inject.Provider<deleteaccount.DeleteAccountService> memberRemoteProvider;
    public javax.inject.Provider<deleteaccount.DeleteAccountUseCase> memberRepositoryImplProvider;
    public javax.inject.Provider<deleteaccount.DeleteAccountAction> memberRepositoryProvider;
    public SwitchingProvider7 memberUseCaseFactory;
    public DependencyFactory memberViewModelProvider;
    public SwitchingProvider5 startupViewModelProvider;
    public DependencyFactory favoriteViewModelProvider;
    public SwitchingProvider favoriteListViewModelProvider;
    public nl.UseCaseViewModelProvider productCardViewModelProvider;
    public CacheProvider trackingViewModelProvider;
    public ServiceFactory productHistoryViewModelProvider;
    public javax.inject.Provider<app.response.Converter<payment2.PaymentMember, Account>> paymentAccountStoreProvider;
    public javax.inject.Provider<app.response.Converter<payment2.PaymentAccountSetting, kotlin.Pair<Boolean, AccountLinkageResult>>> paymentAccountLinkageStoreProvider;
    public javax.inject.Provider<app.account2.LinkageRepository> paymentAccountRepositoryImplProvider;
    public javax.inject.Provider<app.account2.LinkageContract> paymentAccountRepositoryProvider;
    public payment.ProviderFactory paymentHomeViewModelProvider;
    public com.quamenix.data.product.entity.local.DependencyFactory paymentSettingViewModelProvider;
    public payment.ProviderFactory cardListViewModelProvider;
    public payment.ProviderFactory cardRegistrationViewModelProvider;
    public payment.ProviderFactory bankRegistrationViewModelProvider;
    public com.quamenix.data.product.entity.local.DependencyFactory cardDetailViewModelProvider;
    public DependencyFactory paymentHistoryViewModelProvider;
    public com.quamenix.data.product.entity.local.DependencyFactory paymentOnboardingViewModelProvider;
    public javax.inject.Provider<payment3.TokenApiClient.TokenApi> paymentConfigApiProvider;
    public javax.inject.Provider<payment3.TokenApiClient> paymentConfigRemoteProvider;
    public javax.inject.Provider<payment3.SessionHolder> paymentConfigRepositoryProvider;
    public DependencyFactory paymentCodeViewModelProvider;
    public com.quamenix.data.product.entity.local.DependencyFactory paymentPinViewModelProvider;
    public payment.ProviderFactory paymentPinSettingViewModelProvider;
    public CacheProvider deepLinkViewModelProvider;
    public javax.inject.Provider<app.consent2.AppUpdateManager> appUpdateManagerProvider;
    public MultiSourceProvider remoteConfigUseCaseFactory;
    public payment.ProviderFactory flexibleUpdateViewModelProvider;
    public UseCaseProvider productDetailListViewModelProvider;
    public UseCaseProvider searchResultListViewModelProvider;
    public CacheProvider loginPromptViewModelProvider;
    public SwitchingProvider storeSelectionViewModelProvider;
    public SwitchingProvider7 syleNexStatusUseCaseFactory;
    public payment.ProviderFactory syleNexListViewModelProvider;
    public payment.ProviderFactory searchViewModelProvider;
    public UseCaseProvider productCarouselViewModelProvider;
    public CacheProvider onboardingViewModelProvider;
    public nl.UseCaseViewModelProvider mainTabViewModelProvider;
    public CacheProvider storeSearchViewModelProvider;
    public javax.inject.Provider<app.payment2.ScreenDependencies> paymentUrlProvider;
    public ServiceFactory paymentWebViewModelProvider;
    public SwitchingProvider9 membershipViewModelProvider;
    public ViewModelFactory flutterSingleContainerViewModelProvider;
    public CacheProvider countrySwitcherViewModelProvider;
    public SwitchingProvider7 flutterCommonViewModelProvider;
    /**
     * The okhttp3.Cache used by the Flutter client. It comes from nested CacheProviders over the
     * application and does not use cacheDirectoryProvider.
     */
    public javax.inject.Provider<okhttp3.Cache> httpCacheProvider;
    public javax.inject.Provider<okhttp3.Interceptor> flutterLoggingInterceptorProvider;
    public javax.inject.Provider<okhttp3.Interceptor> flutterHeaderInterceptorProvider;
    public javax.inject.Provider<okhttp3.Interceptor> flutterRetryInterceptorProvider;
    public javax.inject.Provider<okhttp3.Interceptor> flutterErrorInterceptorProvider;
    public javax.inject.Provider<okhttp3.OkHttpClient> flutterHttpClientProvider;

    /**
     * Wires the graph in three passes: this body, then initialize(), then initializeRest(). Java
     * fields start as null, so a provider passed to a factory before its own assignment would be
     * captured as null. Each statement therefore refers only to fields assigned above it, or to a
     * lambda that reads the field at get() time. Moving a line above one of its inputs breaks that
     * rule.
     */
    public ApplicationComponent(Application application) {
        // Rejects a null Application, with the same message InstanceFactory.create gives, before
        // any provider is built.
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        applicationInstance = InstanceFactory.create(application);

        // A shared factory class takes a trailing integer that picks what it builds. For example,
        // SwitchingProvider2 over applicationInstance fills AccountPrefs with 16, RegionStore with
        // 23 and EnvironmentStore with 18. Changing an integer changes the product, so it has to
        // stay matched to the field's type.
        appConfigProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 16));
        regionConfigProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 23));
        buildConfigProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 18));
        // UiState and the cookie handler below both come from DependencyFactory over the same
        // region and build environment pair, told apart only by ids 14 and 7.
        analyticsProvider = DoubleCheck.provider(new DependencyFactory(regionConfigProvider, buildConfigProvider, 14));
        userPreferencesProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(appConfigProvider, 22));
        deviceInfoProvider = DoubleCheck.provider(new DependencyFactory(regionConfigProvider, buildConfigProvider, 7));
        // DoubleCheck makes the first get() fix the single Gson that databaseProvider and
        // jsonParserProvider both build on.
        jsonProvider = DoubleCheck.provider(lk.GsonProvider.a_2.a);
        // One memoized database object backs the basket, search history, store, account, order,
        // bratavio and recently viewed stores, through SwitchingProvider2 ids 1, 6, 7, 4, 5, 2 and
        // 8. Through other factories it also backs the product, CMS, message, taxonomy and banner
        // locals.
        databaseProvider = DoubleCheck.provider(new DependencyFactory(applicationInstance, jsonProvider, 18));
        parameterProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(regionConfigProvider, 26));
        productLocalProvider = DoubleCheck.provider(new DependencyFactory(databaseProvider, parameterProvider, 19));
        basketLocalProvider = DoubleCheck.provider(new SwitchingProvider2(databaseProvider, 1));
        searchHistoryLocalProvider = DoubleCheck.provider(new SwitchingProvider2(databaseProvider, 6));
        storeLocalProvider = DoubleCheck.provider(new SwitchingProvider2(databaseProvider, 7));
        // The inner SwitchingProvider2(applicationInstance, 27) has no DoubleCheck and no field of
        // its own; only this CMS local store receives it.
        cmsLocalProvider = DoubleCheck.provider(new DependencyFactory(databaseProvider, new SwitchingProvider2(applicationInstance, 27), 17));
        accountLocalProvider = DoubleCheck.provider(new SwitchingProvider2(databaseProvider, 4));
        cacheDirectoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(applicationInstance, 27));
        sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 24));
        secondarySharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 17));
        // UserSettings is built over both SharedPreferences providers. userSettingsProvider, the
        // local data clearer, the session manager and inject all reach the same instance through
        // it.
        preferencesStoreProvider = DoubleCheck.provider(new DependencyFactory(sharedPreferencesProvider, secondarySharedPreferencesProvider, 24));
        // The local data clearer receives ten providers: user preferences, the cookie handler, the
        // product, basket, search history, store, CMS and account locals, the cache directory and
        // UserSettings. Stores assigned later, such as the message, order, bratavio and favorite
        // locals, are not among its inputs and could not be passed here without moving this line
        // below them.
        localDataClearerProvider = DoubleCheck.provider(new UseCaseProvider(userPreferencesProvider, deviceInfoProvider, productLocalProvider,
                basketLocalProvider, searchHistoryLocalProvider, storeLocalProvider, cmsLocalProvider, accountLocalProvider,
                cacheDirectoryProvider, preferencesStoreProvider, 2));
        // Supplies RegionStoreAdapter from the region store and the local data clearer.
        // appNavigatorProvider, memberUseCaseFactory and the country switcher view model take it.
        logoutHandlerProvider = DoubleCheck.provider(new DependencyFactory(regionConfigProvider, localDataClearerProvider, 11));
        // The request header source is built from a default code, the app version, the application
        // id and the region. The auth interceptor, the inquiry interceptor and
        // appNavigatorProvider's inner factory all read it.
        requestHeaderProvider = DoubleCheck.provider(new ServiceFactory(app.di2.DefaultCodeProvider.Holder.INSTANCE, app.di2.AppVersionProvider.Holder.INSTANCE, lk.ApplicationIdProvider.a_2.a, regionConfigProvider, 7));
        // The nested ServiceFactory with id 2 takes the same four inputs, in the same order, as
        // createRequestHeaders: request parameters, account prefs, request header and region.
        appNavigatorProvider = DoubleCheck.provider(new SwitchingProvider5(applicationInstance, appConfigProvider, analyticsProvider, logoutHandlerProvider,
                new ServiceFactory(parameterProvider, appConfigProvider, requestHeaderProvider, regionConfigProvider, 2), 0));
        resourcesProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(applicationInstance, 7));
        remoteConfigDefaultsProvider = DoubleCheck.provider(new DependencyFactory(applicationInstance, regionConfigProvider, 15));
        // The RetrofitProvider comes from a holder instance, and DoubleCheck makes its first
        // result the one that every API provider below reuses.
        retrofitBuilderProvider = DoubleCheck.provider(app.di2.ObjectBoxProvider.InstanceHolder.INSTANCE);
        connectivityManagerProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(applicationInstance, 28));
        // The connectivity interceptor is built from the memoized ConnectivityManager. It is the
        // first of the three interceptors that baseHttpClientProvider is built from.
        connectivityInterceptorProvider = DoubleCheck.provider(new SwitchingProvider2(connectivityManagerProvider, 14));
        loggingInterceptorProvider = DoubleCheck.provider(app.di2.RequestBuilderProvider.InstanceHolder.INSTANCE);
        headerInterceptorProvider = DoubleCheck.provider(app.di2.HeadersRequestProvider.InstanceHolder.INSTANCE);
        // This client is built from the connectivity, logging and header interceptors only.
        // httpClientProvider adds authInterceptorProvider on top of it. The app status, bratavio,
        // payment config and inquiry APIs take baseHttpClientProvider directly, so those calls go
        // without that extra interceptor.
        baseHttpClientProvider = DoubleCheck.provider(new payment.ProviderFactory(connectivityInterceptorProvider, loggingInterceptorProvider, headerInterceptorProvider, 17));
        // The Endpoint is built once from the RegionStore and then cached. Base URL providers, the
        // auth interceptor, StoreUrls, the login URL builders and the payment URL all read this
        // one object.
        endpointProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(regionConfigProvider, 29));
        // The auth interceptor needs the application, account prefs, the request header source and
        // the Endpoint. It is built only when httpClientProvider is first needed.
        authInterceptorProvider = DoubleCheck.provider(new ServiceFactory(applicationInstance, appConfigProvider, requestHeaderProvider, endpointProvider, 8));
        // httpClientProvider feeds the devices, account, message, favorite, settings, order,
        // SyleNex, basket, review and member APIs. It also feeds cachedHttpClientProvider.
        httpClientProvider = DoubleCheck.provider(new DependencyFactory(baseHttpClientProvider, authInterceptorProvider, 23));
        // Not wrapped in DoubleCheck, so the component caches no base URL of its own. For example,
        // jsonProvider.get() twice returns one Gson, but baseUrlFactory.get() twice runs
        // SwitchingProvider2 twice. The app status, bratavio, inquiry and payment config APIs take
        // their own SwitchingProvider2 over endpointProvider instead, with ids 12, 11, 10 and 13.
        baseUrlFactory = new SwitchingProvider2(endpointProvider, 15);
        // The devices API goes through the authenticated client. commonRemoteProvider wraps it,
        // and sessionManagerProvider builds on commonRemoteProvider.
        commonApiProvider = DoubleCheck.provider(new ApiServiceProvider3(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        // Wraps the shared Gson. Every remote source takes it as its parser input next to
        // parameterProvider, except the app status and inquiry ones, which take only their API.
        jsonParserProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(jsonProvider, 25));
        // ApiUseCaseProvider is kept unmemoized inside the DependencyFactory with id 18. The outer
        // DoubleCheck caches only the final DevicesRepository.
        commonRemoteProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(new ApiUseCaseProvider(commonApiProvider, parameterProvider, jsonParserProvider), 18));
        deviceIdProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 22));
        clockProvider = DoubleCheck.provider(app.di2.ClientProvider.InstanceHolder.INSTANCE);
        appInfoProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 25));
        tokenStoreProvider = DoubleCheck.provider(new ServiceFactory(applicationInstance, appConfigProvider, appInfoProvider, app.di2.DefaultCodeProvider.Holder.INSTANCE, 9));
        // Nothing but the two lambdas passed to sessionManagerProvider reads this RequestContext,
        // so each lambda call reuses this cached instance.
        headerConfigProvider = DoubleCheck.provider(new DependencyFactory(app.di2.DefaultCodeProvider.Holder.INSTANCE, regionConfigProvider, 13));
        // Needs commonRemoteProvider, tokenStoreProvider, headerConfigProvider, buildConfigProvider and
        // preferencesStoreProvider already set. Nearly every repository from here on takes
        // sessionManagerProvider, so it has to stay ahead of them. The app info is the brand with the
        // build environment; the region is the chosen country code.
        sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider8(commonRemoteProvider, appConfigProvider, deviceIdProvider, clockProvider,
                tokenStoreProvider, preferencesStoreProvider,
                (javax.inject.Provider<app.response.AppInfo>) () -> new app.response.AppInfo(headerConfigProvider.get().getBrand(), buildConfigProvider.get()),
                (javax.inject.Provider<String>) () -> headerConfigProvider.get().getRegion(), 0));
        // The ContextStringResolver is built from the application with SwitchingProvider2 id 0.
        // The remote config, product disk cache, favorite store and login URL providers all derive
        // from it.
        firebaseProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 0));
        remoteConfigFetcherFactory = new DependencyFactory(firebaseProvider, applicationInstance, 25);
        remoteConfigSettingsFactory = new SwitchingProvider2(firebaseProvider, 28);
        remoteConfigParserProvider = DoubleCheck.provider(lk.RemoteConfigSourceProvider.a_2.a);
        // The remote config remote is built from the fetcher, the settings and the parser source.
        // remoteConfigRepositoryProvider pairs it with a converter from a holder instance.
        remoteConfigRemoteProvider = DoubleCheck.provider(new payment.ProviderFactory(remoteConfigFetcherFactory, remoteConfigSettingsFactory, remoteConfigParserProvider, 22));
        remoteConfigStoreProvider = DoubleCheck.provider(app.di2.ExecutorProvider15.SingletonHolder.INSTANCE);
        remoteConfigRepositoryProvider = DoubleCheck.provider(new DependencyFactory(remoteConfigRemoteProvider, remoteConfigStoreProvider, 12));
        // The account linkage chain runs API, then service, then two converters, then the
        // repository. Its remote and local parts are shared with the payment account repository
        // built in initializeRest().
        accountApiProvider = DoubleCheck.provider(new lk.LinkageApiProvider(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        accountRemoteProvider = DoubleCheck.provider(new lk.AccountLinkageServiceProvider(accountApiProvider, parameterProvider, jsonParserProvider));
        accountStoreProvider = DoubleCheck.provider(lk.AccountMapperProvider.a_2.a);
        accountLinkageStoreProvider = DoubleCheck.provider(app.di2.CounterProvider.InstanceHolder.INSTANCE);
        // Ten providers and the id 1. paymentAccountRepositoryImplProvider passes the same list
        // with id 0, with only the two converters swapped for payment ones.
        accountRepositoryImplProvider = DoubleCheck.provider(new UseCaseProvider(accountRemoteProvider, accountLocalProvider, accountStoreProvider,
                deviceInfoProvider, accountLinkageStoreProvider, sessionManagerProvider, parameterProvider, jsonParserProvider,
                appConfigProvider, regionConfigProvider, 1));
        accountRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(accountRepositoryImplProvider, 9));
        userSettingsProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(preferencesStoreProvider, 24));
        // The cached client is built from httpClientProvider and the cache directory. The payment,
        // product, search, CMS, LanleRio, store, coupon and QuaroVex APIs use it.
        cachedHttpClientProvider = DoubleCheck.provider(new DependencyFactory(httpClientProvider, cacheDirectoryProvider, 22));
        paymentApiProvider = DoubleCheck.provider(new SpaStoreApiProvider(retrofitBuilderProvider, cachedHttpClientProvider, baseUrlFactory));
        paymentRemoteProvider = DoubleCheck.provider(new SpaStoreServiceProvider(paymentApiProvider, parameterProvider, jsonParserProvider));
        paymentStateProvider = DoubleCheck.provider(app.di.ScreenControllerFactory.Holder.INSTANCE);
        // The payment repository needs the application, the session manager, the payment remote
        // and the ScreenController. Many use cases and every payment view model share this one
        // instance.
        paymentRepositoryProvider = DoubleCheck.provider(new ServiceFactory(applicationInstance, sessionManagerProvider, paymentRemoteProvider, paymentStateProvider, 0));
        messageApiProvider = DoubleCheck.provider(new ApiServiceProvider(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        messageRemoteProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(new ApiFactory(messageApiProvider, parameterProvider, jsonParserProvider), 20));
        // The message list store and the read state store both build on the database. Each takes
        // its own pair of CacheProviders over the application, ids 0 and 1 for one and 2 and 3 for
        // the other.
        messageLocalProvider = DoubleCheck.provider(new payment.ProviderFactory(databaseProvider, new CacheProvider(applicationInstance, 0), new CacheProvider(applicationInstance, 1), 14));
        messageReadStateLocalProvider = DoubleCheck.provider(new payment.ProviderFactory(databaseProvider, new CacheProvider(applicationInstance, 2), new CacheProvider(applicationInstance, 3), 15));
        messageStoreProvider = DoubleCheck.provider(lk.MessageResponseMapperProvider.a_2.a);
        // The message repository needs the remote, both local stores, user settings, a converter,
        // the session manager and the device info provider.
        messageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider7(messageRemoteProvider, messageLocalProvider, messageReadStateLocalProvider,
                userSettingsProvider, messageStoreProvider, sessionManagerProvider, clockProvider, 2));
        // The app status API uses the base client without the auth interceptor, and its own base
        // URL provider with id 12.
        appStatusApiProvider = DoubleCheck.provider(new ApiClientFactory(retrofitBuilderProvider, baseHttpClientProvider, new SwitchingProvider2(endpointProvider, 12)));
        appStatusRemoteProvider = DoubleCheck.provider(new ApiWrapperFactory(appStatusApiProvider));
        // Supplies CertonaReporter from the app status remote, account prefs and UiState. App
        // stores it as certonaDataCollectionManager, and many view model providers take it.
        appStatusCheckerProvider = DoubleCheck.provider(new payment.ProviderFactory(appStatusRemoteProvider, appConfigProvider, analyticsProvider, 10));
        appLauncherProvider = DoubleCheck.provider(new DependencyFactory(applicationInstance, analyticsProvider, 6));
        // A constructor reference acting as a Provider. Behind DoubleCheck it yields one
        // DataErrorObserver for the life of the component.
        locationConfigProvider = DoubleCheck.provider(DataErrorObserver::new);
        productApiProvider = DoubleCheck.provider(new ProductApiProvider(retrofitBuilderProvider, cachedHttpClientProvider, baseUrlFactory));
        productSpaApiProvider = DoubleCheck.provider(new payment.ProviderFactory(retrofitBuilderProvider, cachedHttpClientProvider, baseUrlFactory, 21));
        // The product remote combines both ProductApi providers with request parameters and the
        // parser. The search and styling repositories reuse this same remote.
        productRemoteProvider = DoubleCheck.provider(new ProductServiceProvider(productApiProvider, productSpaApiProvider, parameterProvider, jsonParserProvider));
        // The same unmemoized provider object is passed on to the product and LanleRio
        // repositories.
        sharedPreferencesStoreFactory = new com.quamenix.data.product.entity.local.DependencyFactory(sharedPreferencesProvider, 0);
        recentlyViewedLocalProvider = DoubleCheck.provider(new SwitchingProvider2(databaseProvider, 8));
        productMemoryCacheStoreProvider = DoubleCheck.provider(app.di2.Provider20.SingletonHolder.INSTANCE);
        productDiskCacheStoreProvider = DoubleCheck.provider(new DependencyFactory(analyticsProvider, firebaseProvider, 5));
        // The product cache combines a memory store and a disk store under UiState. The favorite
        // id store at favoriteIdsStoreProvider follows the same three-input shape with id 7.
        productCacheStoreProvider = DoubleCheck.provider(new payment.ProviderFactory(analyticsProvider, productMemoryCacheStoreProvider, productDiskCacheStoreProvider, 8));
        productListCacheStoreProvider = DoubleCheck.provider(app.di2.LoggerProvider.InstanceHolder.INSTANCE);
        productResultStoreProvider = DoubleCheck.provider(lk.StoreListProductMapperProvider.a_2.a);
        productTaxonomyStoreProvider = DoubleCheck.provider(app.di2.ExecutorProvider1.SingletonHolder.INSTANCE);
        keywordSuggestionStoreProvider = DoubleCheck.provider(app.di2.ExecutorProvider0.SingletonHolder.INSTANCE);
        taxonomyParameterStoreProvider = DoubleCheck.provider(app.di2.NoticeProvider.InstanceHolder.INSTANCE);
        productResultSpaStoreProvider = DoubleCheck.provider(app.di2.FlagProvider.InstanceHolder.INSTANCE);
        recommendedItemStoreProvider = DoubleCheck.provider(app.di2.ErrorProvider.InstanceHolder.INSTANCE);
        similarItemStoreProvider = DoubleCheck.provider(app.di2.Int22Provider.InstanceHolder.INSTANCE);
        complementaryItemStoreProvider = DoubleCheck.provider(app.di2.Int23Provider.InstanceHolder.INSTANCE);
        viewedItemStoreProvider = DoubleCheck.provider(app.di2.Config24Factory.Holder.INSTANCE);
        productRecommendationStoreProvider = DoubleCheck.provider(app.di2.Provider27.SingletonHolder.INSTANCE);
        productDetailStoreProvider = DoubleCheck.provider(lk.ProductDetailMapperProvider.a_2.a);
        productDetailByL2StoreProvider = DoubleCheck.provider(lk.NextModelMapperProvider.a_2.a);
        productDetailByCodeStoreProvider = DoubleCheck.provider(app.di2.Config16Factory.Holder.INSTANCE);
        // The taxonomy reader reads from the database together with an unmemoized CacheProvider
        // over the application with id 5.
        taxonomyReaderLocalProvider = DoubleCheck.provider(new DependencyFactory(databaseProvider, new CacheProvider(applicationInstance, 5), 20));
        // Twenty-four providers in all: two sources, the shared preferences factory, recently
        // viewed, fifteen converters, the taxonomy reader, both preference stores, account prefs
        // and the session manager. The converter order must follow the type arguments of
        // productRepositoryImplProvider.
        productRepositoryImplProvider = DoubleCheck.provider(new ProductRepositoryFactory(productLocalProvider, productRemoteProvider, sharedPreferencesStoreFactory,
                recentlyViewedLocalProvider, productCacheStoreProvider, productListCacheStoreProvider, productResultStoreProvider,
                productTaxonomyStoreProvider, keywordSuggestionStoreProvider, taxonomyParameterStoreProvider,
                productResultSpaStoreProvider, recommendedItemStoreProvider, similarItemStoreProvider,
                complementaryItemStoreProvider, viewedItemStoreProvider, productRecommendationStoreProvider,
                productDetailStoreProvider, productDetailByL2StoreProvider, productDetailByCodeStoreProvider,
                taxonomyReaderLocalProvider, sharedPreferencesProvider, preferencesStoreProvider, appConfigProvider,
                sessionManagerProvider));
        // Consumers take this interface-typed wrapper, so the Impl is reached only through it or
        // through productRepositoryImplProvider directly.
        productRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(productRepositoryImplProvider, 15));
        searchHistoryStoreProvider = DoubleCheck.provider(app.di2.ExecutorProvider2.SingletonHolder.INSTANCE);
        // The search history repository is built from the DAO and a converter. The catalog,
        // session, product list, detail and search use cases share it.
        searchHistoryRepositoryProvider = DoubleCheck.provider(new DependencyFactory(searchHistoryLocalProvider, searchHistoryStoreProvider, 10));
        // Schedulers come first in this use case, then the network monitor, the message
        // repository, user settings and the session manager, with id 1.
        messageUseCaseFactory = new SwitchingProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, messageRepositoryProvider,
                userSettingsProvider, sessionManagerProvider, 1);
        // FcmWorkerFactoryProvider keeps the unmemoized message use case factory. A worker built
        // later goes through that factory when it needs the use case.
        notificationHandlerFactory = new com.dorritor.ja.catalogue.notification.FcmWorkerFactoryProvider(messageUseCaseFactory, appLauncherProvider,
                appConfigProvider, preferencesStoreProvider);
        searchApiProvider = DoubleCheck.provider(new RemoteApiProvider(retrofitBuilderProvider, cachedHttpClientProvider, baseUrlFactory));
        searchRemoteProvider = DoubleCheck.provider(new RemoteServiceProvider(searchApiProvider, parameterProvider, jsonParserProvider));
        productSearchStoreProvider = DoubleCheck.provider(lk.ProductSearchResultMapperProvider.a_2.a);
        storeSearchStoreProvider = DoubleCheck.provider(lk.StoreSearchMapperProvider.a_2.a);
        recommendedStoreStoreProvider = DoubleCheck.provider(app.di2.ExecutorProvider5.SingletonHolder.INSTANCE);
        storeListStoreProvider = DoubleCheck.provider(lk.StoreListMapperProvider.a_2.a);
        storeStockStoreProvider = DoubleCheck.provider(app.di2.ApiInterceptorProvider.Holder.INSTANCE);
        storeRankingStoreProvider = DoubleCheck.provider(lk.StoreRankingResultMapperProvider.a_2.a);
        // Twelve providers and the id 0. The search repository shares productRemoteProvider,
        // productLocalProvider and recentlyViewedLocalProvider with the product repository, and
        // storeLocalProvider with the store repository.
        searchRepositoryImplProvider = DoubleCheck.provider(new MultiSourceProvider(productRemoteProvider, searchRemoteProvider, productLocalProvider,
                storeLocalProvider, recentlyViewedLocalProvider, productSearchStoreProvider, storeSearchStoreProvider,
                recommendedStoreStoreProvider, storeListStoreProvider, storeStockStoreProvider, sessionManagerProvider,
                storeRankingStoreProvider, 0));
        searchRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(searchRepositoryImplProvider, 17));
        cmsApiProvider = DoubleCheck.provider(new ApiServiceProvider2(retrofitBuilderProvider, cachedHttpClientProvider, baseUrlFactory));
        cmsRemoteProvider = DoubleCheck.provider(new lk.CmsRepositoryProvider(cmsApiProvider, parameterProvider, jsonParserProvider));
        cmsKeyStoreProvider = DoubleCheck.provider(app.di2.Config5Factory.Holder.instance);
        // The CMS info converter is built from the endpoint and request parameters.
        // cmsInfoLoaderFactory pairs it with the CMS remote.
        cmsInfoStoreProvider = DoubleCheck.provider(new DependencyFactory(endpointProvider, parameterProvider, 4));
        cmsChildrenStoreProvider = DoubleCheck.provider(app.di2.ErrorMapperProvider.Holder.INSTANCE);
        membershipBannerStoreProvider = DoubleCheck.provider(app.di2.EmptyInstanceProvider.InstanceHolder.INSTANCE);
        // This local provider is reachable only through the lambda below, so no consumer gets the
        // repository before saveGenders has run.
        javax.inject.Provider<app.action2.HomeRepository<app.cms.model.CmsBusinessModelMap, app.storelist.model.TickerBusinessModel, app.menu.CategoryMenu, app.storelist.model.MemberBannerBusinessModel>> cmsRepository = new SwitchingProvider7(cmsLocalProvider, cmsRemoteProvider, cmsKeyStoreProvider, cmsInfoStoreProvider,
                cmsChildrenStoreProvider, membershipBannerStoreProvider, sharedPreferencesProvider, 1);
        // The home's genders are the region's category tabs: the feed and the recommendation lists read them from the start.
        cmsRepositoryProvider = DoubleCheck.provider(() -> {
            app.action2.HomeRepository<app.cms.model.CmsBusinessModelMap, app.storelist.model.TickerBusinessModel, app.menu.CategoryMenu, app.storelist.model.MemberBannerBusinessModel> repository = cmsRepository.get();
            // Inside a DoubleCheck-wrapped lambda, so this runs once, on the first get(). UiState
            // is built then if it was not already. Later changes to the tab keys do not reach the
            // cached repository through this line.
            repository.saveGenders(analyticsProvider.get().categoryTabKeys());
            return repository;
        });
        // The favorite API uses the authenticated client without the disk cache, unlike the
        // product and search APIs.
        favoriteApiProvider = DoubleCheck.provider(new PrimaryApiServiceProvider(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        favoriteRemoteProvider = DoubleCheck.provider(new ApiClientProvider2(favoriteApiProvider, parameterProvider, jsonParserProvider));
        favoriteStoreProvider = DoubleCheck.provider(new DependencyFactory(analyticsProvider, firebaseProvider, 21));
        favoriteIdsMemoryStoreProvider = DoubleCheck.provider(app.di2.Provider7.SingletonHolder.INSTANCE);
        favoriteIdsRemoteStoreProvider = DoubleCheck.provider(app.di2.Provider8.SingletonHolder.INSTANCE);
        // The favorite id store combines a memory store and a remote store under UiState. The
        // favorite repository takes it alongside a separate raw converter.
        favoriteIdsStoreProvider = DoubleCheck.provider(new payment.ProviderFactory(analyticsProvider, favoriteIdsMemoryStoreProvider, favoriteIdsRemoteStoreProvider, 7));
        favoriteDatabaseProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 19));
        favoriteDaoProvider = DoubleCheck.provider(new SwitchingProvider2(favoriteDatabaseProvider, 3));
        // The favorite repository also receives productLocalProvider, so favorites and the product
        // local store share one database-backed object.
        favoriteRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(favoriteRemoteProvider, productLocalProvider, sessionManagerProvider,
                favoriteStoreProvider, favoriteIdsStoreProvider, favoriteDaoProvider, 0));
        favoriteRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(favoriteRepositoryImplProvider, 13));
        bannerRemoteProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(app.di2.HelperProvider.InstanceHolder.INSTANCE, 19));
        // The banner local store takes the database, a DependencyFactory over request parameters
        // and the application, and a CacheProvider with id 4.
        bannerLocalProvider = DoubleCheck.provider(new payment.ProviderFactory(databaseProvider, new DependencyFactory(parameterProvider, applicationInstance, 26),
                new CacheProvider(applicationInstance, 4), 13));
        bannerStoreProvider = DoubleCheck.provider(app.di2.Provider11.SingletonHolder.INSTANCE);
        // The banner repository needs the remote, the local store and a converter. The product
        // list, detail, search and recommendation use cases share it.
        bannerRepositoryProvider = DoubleCheck.provider(new payment.ProviderFactory(bannerRemoteProvider, bannerLocalProvider, bannerStoreProvider, 12));
        styleBookStoreProvider = DoubleCheck.provider(app.di2.Config25Factory.Holder.INSTANCE);
        styleHintStoreProvider = DoubleCheck.provider(app.di2.Provider26.SingletonHolder.INSTANCE);
        homeStylingStoreProvider = DoubleCheck.provider(lk.HomeStylingMapperProvider.a_2.a);
        // Styling reuses the product and favorite remotes, so it makes no API of its own.
        stylingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider5(productRemoteProvider, favoriteRemoteProvider, styleBookStoreProvider,
                styleHintStoreProvider, homeStylingStoreProvider, 2));
        settingsApiProvider = DoubleCheck.provider(new StoreApiProvider(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        settingsRemoteProvider = DoubleCheck.provider(new StoreSelectionServiceProvider(settingsApiProvider, parameterProvider, jsonParserProvider));
        deviceSettingsStoreProvider = DoubleCheck.provider(lk.NotificationSettingsMapperProvider.a_2.a);
        deviceConsentStoreProvider = DoubleCheck.provider(lk.ConsentSettingsMapperProvider.a_2.a);
        // The settings repository needs the remote, the session manager, and a converter for
        // device settings and one for consent settings.
        settingsRepositoryProvider = DoubleCheck.provider(new ServiceFactory(settingsRemoteProvider, sessionManagerProvider, deviceSettingsStoreProvider,
                deviceConsentStoreProvider, 5));
        // Seventeen providers and the id 1. Every repository it names must already be assigned,
        // which is why this follows the settings repository.
        catalogUseCaseFactory = new app.catalogue.ServiceProvider(resourcesProvider, searchRepositoryProvider, productRepositoryProvider,
                searchHistoryRepositoryProvider, cmsRepositoryProvider, favoriteRepositoryProvider, bannerRepositoryProvider,
                userSettingsProvider, analyticsProvider, userPreferencesProvider, sessionManagerProvider,
                stylingRepositoryProvider, appConfigProvider, deviceInfoProvider, remoteConfigRepositoryProvider,
                messageRepositoryProvider, settingsRepositoryProvider, 1);
        // Supplies DismissalStore from the application. The session use case and
        // onboardingViewModelProvider take it.
        launchSettingsProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 21));
        orderApiProvider = DoubleCheck.provider(new StockApiProvider(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        orderRemoteProvider = DoubleCheck.provider(new StockServiceProvider(orderApiProvider, parameterProvider, jsonParserProvider));
        orderLocalProvider = DoubleCheck.provider(new SwitchingProvider2(databaseProvider, 5));
        orderDetailStoreProvider = DoubleCheck.provider(lk.OrderDetailMapperProvider.a_2.a);
        orderStatusStoreProvider = DoubleCheck.provider(app.di2.DataMapperProvider.Holder.INSTANCE);
        // The order repository needs the remote, a local cache, the session manager, and a detail
        // converter and a status converter.
        orderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider5(orderRemoteProvider, orderLocalProvider, sessionManagerProvider,
                orderDetailStoreProvider, orderStatusStoreProvider, 1));
        // Seventeen providers and the id 0. It is the same class as catalogUseCaseFactory with a
        // different input list, and it is not memoized.
        sessionUseCaseFactory = new app.catalogue.ServiceProvider(resourcesProvider, appConfigProvider, sharedPreferencesProvider, launchSettingsProvider,
                preferencesStoreProvider, userSettingsProvider, userPreferencesProvider, remoteConfigRepositoryProvider,
                deviceInfoProvider, sessionManagerProvider, messageRepositoryProvider, appLauncherProvider,
                favoriteRepositoryProvider, searchHistoryRepositoryProvider, orderRepositoryProvider,
                accountRepositoryProvider, regionConfigProvider, 0);
        // This ServiceProvider is app.di2.ServiceProvider, written out in full because the import
        // of app.catalogue.ServiceProvider takes the short name.
        iqApiProvider = DoubleCheck.provider(new app.di2.ServiceProvider(retrofitBuilderProvider, cachedHttpClientProvider, baseUrlFactory));
        iqRemoteProvider = DoubleCheck.provider(new ApiParameterUseCaseProvider(iqApiProvider, parameterProvider, jsonParserProvider));
        lanleRioStoreProvider = DoubleCheck.provider(app.di2.Provider9.SingletonHolder.INSTANCE);
        // The LanleRio repository needs the shared preferences factory, the remote and a
        // converter. iqUseCaseFactory builds on it.
        iqRepositoryProvider = DoubleCheck.provider(new payment.ProviderFactory(sharedPreferencesStoreFactory, iqRemoteProvider, lanleRioStoreProvider, 11));
        iqUseCaseFactory = new SwitchingProvider5(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, iqRepositoryProvider, userSettingsProvider, 10);
        // The global navigation view model is built from the ContextStringResolver, the catalog,
        // session and LanleRio use cases, UiState, the Endpoint and AnalyticsTracker2, with id 5.
        mainViewModelProvider = new SwitchingProvider7(firebaseProvider, catalogUseCaseFactory, sessionUseCaseFactory, iqUseCaseFactory,
                analyticsProvider, endpointProvider, appNavigatorProvider, 5);
        // The outer factory with id 12 wraps a DependencyFactory with id 3 over the CMS remote and
        // the info converter. The product list, detail and search use cases receive this one
        // unmemoized object.
        cmsInfoLoaderFactory = new com.quamenix.data.product.entity.local.DependencyFactory(new DependencyFactory(cmsRemoteProvider, cmsInfoStoreProvider, 3), 12);
        // Schedulers, the network monitor and eleven data providers, with id 1.
        // productRecommendationViewModelProvider and productDetailLoaderFactory take a similar
        // list through MultiSourceProvider.
        productListUseCaseFactory = new ViewModelFactory(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, searchRepositoryProvider,
                searchHistoryRepositoryProvider, favoriteRepositoryProvider, bannerRepositoryProvider,
                remoteConfigRepositoryProvider, cmsInfoLoaderFactory, appLauncherProvider, productRepositoryProvider,
                cmsRepositoryProvider, userPreferencesProvider, sessionManagerProvider, 1);
        // Unlike productListUseCaseFactory, this one takes no scheduler holders. Its fifteen
        // inputs start at the network monitor.
        productDetailUseCaseFactory = new mm.ProductDetailUseCaseFactory(resourcesProvider, searchRepositoryProvider, searchHistoryRepositoryProvider,
                favoriteRepositoryProvider, bannerRepositoryProvider, remoteConfigRepositoryProvider, cmsInfoLoaderFactory,
                appLauncherProvider, productRepositoryProvider, userPreferencesProvider, sessionManagerProvider,
                appConfigProvider, deviceInfoProvider, userSettingsProvider, cmsRepositoryProvider);
        // ItemSource from the application with id 20. In this file only
        // productSearchUseCaseFactory takes it.
        productSettingsProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 20));
        productSearchUseCaseFactory = new vl.k_2(resourcesProvider, searchRepositoryProvider, searchHistoryRepositoryProvider,
                favoriteRepositoryProvider, remoteConfigRepositoryProvider, cmsInfoLoaderFactory, appLauncherProvider,
                productRepositoryProvider, userPreferencesProvider, productSettingsProvider, sessionManagerProvider,
                bannerRepositoryProvider, cmsRepositoryProvider, 1);
        favoriteUseCaseFactory = new SwitchingProvider8(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, favoriteRepositoryProvider,
                remoteConfigRepositoryProvider, userSettingsProvider, analyticsProvider, appLauncherProvider, 3);
        // The order use case also takes the local data clearer, the payment repository and a
        // DependencyFactory over the application with id 8.
        orderUseCaseFactory = new ScreenFactory(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, accountRepositoryProvider,
                userPreferencesProvider, localDataClearerProvider, orderRepositoryProvider,
                new com.quamenix.data.product.entity.local.DependencyFactory(applicationInstance, 8), analyticsProvider,
                paymentRepositoryProvider, remoteConfigRepositoryProvider, 0);
        // The scheduler holders come after the repositories here, not first, with id 8.
        orderHistoryUseCaseFactory = new SwitchingProvider(orderRepositoryProvider, accountRepositoryProvider, userPreferencesProvider,
                IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, 8);
        // The store API uses the cached client. Its unmemoized remote factory takes only the API
        // and request parameters, with no parser.
        storeApiProvider = DoubleCheck.provider(new SearchApiProvider(retrofitBuilderProvider, cachedHttpClientProvider, baseUrlFactory));
        storeRemoteFactory = new SearchServiceProvider(storeApiProvider, parameterProvider);
        // initialize() must run first, because initializeRest() reads fields it sets, such as
        // webLoginUrlFactory and productDetailLoaderFactory.
        initialize();
        initializeRest();
    }

    /**
     * Builds the view model directly, with the same three inputs as
     * flexibleUpdateViewModelProvider: the update manager, a ConfigSyncUseCaseImpl over the IO and
     * Android main schedulers, and a remote config use case. Here that last one is a fresh
     * StartupPresenter, while the repositories inside stay the shared ones.
     * appUpdateManagerProvider is set in initializeRest(), so the component must be fully
     * constructed first.
     */
    public static FlexibleUpdateViewModel createFlexibleUpdateViewModel(ApplicationComponent component) {
        return new FlexibleUpdateViewModel(component.appUpdateManagerProvider.get(),
                new home.ConfigSyncUseCaseImpl(IoSchedulerProvider.provideIoScheduler(), AndroidSchedulers.mainThread(), component.resourcesProvider.get(),
                        component.remoteConfigRepositoryProvider.get(), component.userSettingsProvider.get()),
                component.createRemoteConfigUseCase());
    }

    /**
     * Uses the same four inputs as the nested ServiceFactory with id 2 inside
     * appNavigatorProvider: request parameters, account prefs, the request header source and the
     * region store.
     */
    public static FlutterEntryPointConfigData createRequestHeaders(ApplicationComponent component) {
        return ServiceFactory.provideFlutterEntryPointConfigData(component.parameterProvider.get(), component.appConfigProvider.get(),
                component.requestHeaderProvider.get(), component.regionConfigProvider.get());
    }

    /**
     * Constructs a RemoteConfigObserver on the IO and Android main schedulers and keeps no
     * reference to it, so only what its constructor sets going outlasts this call. Calling it
     * twice makes two observers over the one memoized repository.
     */
    public static void startRemoteConfigObserver(ApplicationComponent component) {
        new l2.RemoteConfigObserver(IoSchedulerProvider.provideIoScheduler(), AndroidSchedulers.mainThread(), component.remoteConfigRepositoryProvider.get());
    }

    /**
     * Returns a new StoreSourceImpl on each call. The repository inside is the memoized one that
     * initialize() sets.
     */
    public static store.StoreSourceImpl createStoreUseCase(ApplicationComponent component) {
        return new store.StoreSourceImpl(IoSchedulerProvider.provideIoScheduler(), AndroidSchedulers.mainThread(), component.resourcesProvider.get(), component.storeRepositoryProvider.get());
    }

    /**
     * Puts the cached Endpoint and RequestContext into a new StoreUrls, so each call shares those
     * two instances.
     */
    public static StoreUrls createApiUrlBuilder(ApplicationComponent component) {
        Endpoint endpoint = component.endpointProvider.get();
        RequestContext parameter = component.parameterProvider.get();
        // Kotlin's parameter checks throw if either provider gave null, before StoreUrls is
        // constructed.
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        return new StoreUrls(endpoint, parameter);
    }

    /**
     * The builder is sized for 85 entries, which is the number of b(...) calls that follow. Adding
     * or removing a view model should keep that number in step with the count.
     */
    public static app.injection.ViewModelFactory createViewModelFactory(ApplicationComponent component) {
        ef.t_2.a_2 builder = ef.t_2.c(85);
        // Each call passes a view model class and its provider. Of the 85 providers, 72 are this
        // component's fields and 13 are static fields of other classes. Most component fields used
        // here have no DoubleCheck, so this component caches no view model.
        builder.b(home.GlobalNavViewModel.class, component.mainViewModelProvider);
        builder.b(homedata.VerifyLoginDataViewModel.class, il.VerifyLoginDataViewModelFactory.a_2.a);
        builder.b(homedata.HomeUriListenerViewModel.class, component.homeUriListenerViewModelProvider);
        // For example, HomeViewModel gets homeViewModelProvider, which initialize() built from
        // thirteen inputs, the catalog, product and order use case factories among them.
        builder.b(HomeViewModel.class, component.homeViewModelProvider);
        builder.b(home.MessageBoxViewModel.class, component.navigationViewModelProvider);
        builder.b(app.favorite.bridge.ProductSearchViewState.class, component.productAnalyticsViewModelProvider);
        builder.b(app.favorite.bridge.FilterViewModel2.class, component.productViewModelProvider);
        builder.b(app.favorite.bridge.FilterViewModel.class, pm.FilterViewModelFactory.a_2.a);
        builder.b(search.Selectable.class, component.recentSearchViewModelProvider);
        builder.b(app.productlist.CategoryProductListModel.class, component.productListViewModelProvider);
        builder.b(app.productlist.SearchViewModel.class, component.productDetailViewModelProvider);
        builder.b(app.productlist.ProductRecommendationListPresenter.class, component.productGridViewModelProvider);
        builder.b(app.storelist.ui.StoreListViewModel.class, lm.StoreListViewModelFactory.a_2.a);
        builder.b(app.storelist.ui.StoreListEventViewModel.class, ym.StoreListEventViewModelFactory.a_2.a);
        builder.b(StoreListProductViewModel.class, component.storeListProductViewModelProvider);
        builder.b(app.storelist.ui.StoreListFilterViewModel.class, component.syleNexViewModelProvider);
        builder.b(app.storeselection2.OfflineErrorViewModel.class, ym.OfflineErrorViewModelFactory.a_2.a);
        builder.b(an.StoreMapViewModel.class, component.storeMapViewModelProvider);
        builder.b(app.favorite.FavoriteListViewModel.class, component.basketViewModelProvider);
        builder.b(app.home2.MembershipViewModel.class, component.couponViewModelProvider);
        builder.b(app.review.ReviewViewModel.class, component.reviewViewModelProvider);
        builder.b(app.network.NetworkViewModel.class, component.infoViewModelProvider);
        builder.b(app.home.HomeViewModel2.class, component.messageListViewModelProvider);
        builder.b(app.home.MessageListViewModel.class, component.messageDetailViewModelProvider);
        builder.b(app.orders.AppStartViewModel.class, component.orderHistoryViewModelProvider);
        builder.b(catalogue.ui.dialog.OrderAndPickViewModel.class, component.configViewModelProvider);
        builder.b(app.caldavel.CaldaVelQuantityPicker.class, component.basketBadgeViewModelProvider);
        builder.b(NewWebLoginViewModel.class, component.newWebLoginViewModelProvider);
        builder.b(app.account.WebBrowserLoginViewModel.class, component.loginViewModelProvider);
        builder.b(app.model.home.MembershipViewModel.class, component.accountViewModelProvider);
        builder.b(account.settings.SettingsViewModel.class, component.paymentLoginViewModelProvider);
        builder.b(app.model.home.RegionSwitcherViewModel.class, component.regionSettingsViewModelProvider);
        builder.b(app.model.home.VideoAutoPlaySettingViewModel.class, component.linkViewModelProvider);
        builder.b(app.model.home.IxtaVoSettingViewModel.class, component.linkListViewModelProvider);
        builder.b(app.model.size.OnboardingViewModel.class, component.accountMenuViewModelProvider);
        builder.b(app.quarovex.QuaroVexViewModel.class, component.quaroVexViewModelProvider);
        builder.b(app.caldavel.CaldaVelViewModel.class, component.basketCountViewModelProvider);
        builder.b(app.bank.input.BankInputViewModel.class, component.splashViewModelProvider);
        builder.b(app.search.SearchViewModel.class, component.inquiryViewModelProvider);
        builder.b(app.productlist.ProductPickUpTabViewModel.class, component.productRecommendationViewModelProvider);
        builder.b(app.productlist.ProductCategoryTabViewModel.class, app.productlist.NewInstanceProvider.InstanceHolder.INSTANCE);
        builder.b(app.productlist.ProductRankingTabViewModel.class, component.productDetailPageViewModelProvider);
        builder.b(app.productlist.ProductTabViewModel.class, component.productShareViewModelProvider);
        builder.b(app.startup.StartupViewModel.class, component.memberViewModelProvider);
        builder.b(app.notifications.NotificationSettingsViewModel.class, component.startupViewModelProvider);
        builder.b(app.wishlist.WishlistViewModel.class, component.favoriteViewModelProvider);
        builder.b(app.favorites.FavoriteViewModel.class, component.favoriteListViewModelProvider);
        builder.b(app.productlist.ProductCatalogL3ViewModel.class, component.productCardViewModelProvider);
        builder.b(app.search3.SearchViewModel.class, component.trackingViewModelProvider);
        builder.b(app.favorite.bridge.SearchViewModel.class, component.productHistoryViewModelProvider);
        builder.b(app.provider.SharedEventViewModel.class, app.provider.SharedEventViewModelFactory.Holder.INSTANCE);
        builder.b(app.bank.registration.BankAgreementViewModel.class, mo.BankAgreementViewModelFactory.a_2.a);
        builder.b(app.bank.registration.BankAccountInputViewModel.class, component.paymentHomeViewModelProvider);
        builder.b(app.bank.registration.BankSearchViewModel.class, component.paymentSettingViewModelProvider);
        builder.b(payment.PaymentViewModel.class, component.cardListViewModelProvider);
        builder.b(payment.CardListViewModel.class, component.cardRegistrationViewModelProvider);
        builder.b(app.forms.RegisterCardViewModel.class, component.bankRegistrationViewModelProvider);
        builder.b(payment.PaymentOptionViewModel.class, component.cardDetailViewModelProvider);
        builder.b(payment.PaymentTabViewModel.class, payment.FragmentProvider.Holder.instance);
        builder.b(app.paycard.PaymentCardViewModel.class, component.paymentHistoryViewModelProvider);
        builder.b(app.models.OkDialogModel.class, component.paymentOnboardingViewModelProvider);
        builder.b(docomo.registration.RegistrationViewModel.class, component.paymentCodeViewModelProvider);
        builder.b(onboarding.OnboardingViewModel.class, component.paymentPinViewModelProvider);
        builder.b(app.bank.registration.DepositTypeViewModel.class, j9.DepositTypeViewModelFactory.a_2.a);
        builder.b(app.onboarding.SmsAuthViewModel.class, component.paymentPinSettingViewModelProvider);
        builder.b(app.provider.AnalyticsViewModel.class, component.deepLinkViewModelProvider);
        builder.b(app.provider.HeaderViewModel.class, app.provider.HeaderViewModelFactory.Holder.INSTANCE);
        builder.b(app.provider.ProductListViewModel.class, app.provider.ProductListViewModelFactory.Holder.INSTANCE);
        // This is the map route to FlexibleUpdateViewModel. createFlexibleUpdateViewModel is a
        // second route that bypasses the map.
        builder.b(FlexibleUpdateViewModel.class, component.flexibleUpdateViewModelProvider);
        builder.b(app.productlist.ProductRankingListPresenter.class, component.productDetailListViewModelProvider);
        builder.b(app.productlist.RecentlyViewedListPresenter.class, component.searchResultListViewModelProvider);
        builder.b(app.provider.ErrorViewModel.class, app.provider.ErrorViewModelFactory.Holder.INSTANCE);
        builder.b(app.account.ToggleViewModel.class, component.loginPromptViewModelProvider);
        builder.b(StoreSelectionViewModel.class, component.storeSelectionViewModelProvider);
        builder.b(cart.CartBadgeViewModel.class, component.syleNexListViewModelProvider);
        builder.b(search.CategoryViewModel.class, component.searchViewModelProvider);
        builder.b(app.productlist.ProductRecommendationViewModel.class, component.productCarouselViewModelProvider);
        builder.b(message.StoreItemModel.class, component.onboardingViewModelProvider);
        builder.b(home.CouponAnalyticsViewModel.class, component.mainTabViewModelProvider);
        builder.b(home.HomeContentPresenter.class, component.storeSearchViewModelProvider);
        builder.b(app.payment.PaymentScreenPresenter.class, component.paymentWebViewModelProvider);
        builder.b(app.model.size.NewOnboardingViewModel.class, component.membershipViewModelProvider);
        builder.b(FlutterSingleContainerViewModel.class, component.flutterSingleContainerViewModelProvider);
        builder.b(CountrySwitcherViewModel.class, component.countrySwitcherViewModelProvider);
        builder.b(FlutterCommonViewModel.class, component.flutterCommonViewModelProvider);
        // The finished map is passed to the ViewModelFactory as the only source of view model providers, so a
        // class with no entry here has no provider.
        ef.k0_2 viewModelProviders = builder.a();
        // The factory receives only this map and not the component, so view models reach nothing
        // beyond these providers.
        return new app.injection.ViewModelFactory(viewModelProviders);
    }

    /**
     * Fills App's lateinit fields. App.onCreate calls it right after the constructor has returned,
     * so every provider read here is already set.
     */
    public final void inject(App app) {
        // The first get() on each DoubleCheck provider builds that object on the calling thread.
        // This method may be the first caller for several of them, the session manager among them.
        app.accountPreferences = appConfigProvider.get();
        app.commonPreferences = preferencesStoreProvider.get();
        // A fresh injector. Later calls to dispatchingAndroidInjector() build others that App does
        // not hold.
        app.dispatchingAndroidInjector = dispatchingAndroidInjector();
        app.paymentCallback = paymentStateProvider.get();
        app.regionPreferences = regionConfigProvider.get();
        app.sessionManager = sessionManagerProvider.get();
        app.appsFlyerManager = appLauncherProvider.get();
        // notificationUseCaseProvider is messageUseCaseFactory itself, which has no DoubleCheck,
        // so this component does not cache App's use case.
        app.notificationUseCase = notificationUseCaseProvider.get();
        app.dataErrorObserver = locationConfigProvider.get();
        // The cached FcmWorkerFactory holds a one-entry map from FcmWorker to
        // notificationHandlerFactory.
        app.fcmWorkerFactory = fcmWorkerFactoryProvider.get();
        app.firebaseAnalyticsManager = appNavigatorProvider.get();
        // A new StartupPresenter, separate from the one createFlexibleUpdateViewModel builds.
        app.startUseCase = createRemoteConfigUseCase();
        app.featureFlagsConfiguration = analyticsProvider.get();
        app.tokenStore = tokenStoreProvider.get();
        // Made by a direct constructor call over the memoized UserSettings and search history DAO,
        // not through a provider field, so each inject call makes a new ProductSearcher.
        app.productSearchUseCase = new search.ProductSearcher(preferencesStoreProvider.get(), searchHistoryLocalProvider.get());
        app.certonaDataCollectionManager = appStatusCheckerProvider.get();
    }

    /**
     * Builds a new DispatchingAndroidInjector on each call from the 18 class-keyed factories set
     * at field initialization. Dagger's injector looks up the factory for an instance's class, and
     * inject() throws IllegalArgumentException for a class with no entry.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // Sized for the 18 entries that follow, so the number must change along with the list.
        ef.t_2.a_2 builder = ef.t_2.c(18);
        // Class keys and factory fields pair one to one, for example HomeActivity with
        // homeActivityInjectorFactory and FcmService with fcmServiceInjectorFactory.
        builder.b(HomeActivity.class, homeActivityInjectorFactory);
        builder.b(NewWebLoginActivity.class, newWebLoginActivityInjectorFactory);
        builder.b(AccountRegistrationActivity.class, accountRegistrationActivityInjectorFactory);
        builder.b(DeepLinkActivity.class, deepLinkActivityInjectorFactory);
        builder.b(ForceUpdateActivity.class, forceUpdateActivityInjectorFactory);
        builder.b(WithdrawnActivity.class, withdrawnActivityInjectorFactory);
        builder.b(MaintenanceModeActivity.class, maintenanceModeActivityInjectorFactory);
        builder.b(WebViewActivity.class, webViewActivityInjectorFactory);
        builder.b(ProductSearchActivity.class, productSearchActivityInjectorFactory);
        builder.b(OnboardingFlutterActivity.class, onboardingFlutterActivityInjectorFactory);
        builder.b(CountrySwitcherFlutterActivity.class, countrySwitcherFlutterActivityInjectorFactory);
        builder.b(FcmService.class, fcmServiceInjectorFactory);
        builder.b(BankRegistrationActivity.class, bankRegistrationActivityInjectorFactory);
        builder.b(CardListActivity.class, cardListActivityInjectorFactory);
        builder.b(CardRegistrationActivity.class, cardRegistrationActivityInjectorFactory);
        builder.b(OnboardingActivity.class, onboardingActivityInjectorFactory);
        builder.b(DPayRegistrationActivity.class, dPayRegistrationActivityInjectorFactory);
        builder.b(StartupActivity.class, startupActivityInjectorFactory);
        ef.k0_2 injectorFactories = builder.a();
        // Dagger's second argument is the map of factories keyed by class name strings. This
        // method fills it with ef.k0_2.s and registers all 18 factories by class.
        ef.k0_2 emptyFactories = ef.k0_2.s;
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyFactories);
    }

    /**
     * The second wiring pass. It reads constructor fields such as storeRemoteFactory,
     * sessionManagerProvider and the use case factories, and sets fields that initializeRest()
     * reads. Calling it again would replace every field it assigns and drop the instances those
     * DoubleCheck providers had cached.
     */
    public final void initialize() {
        storeRemoteProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(storeRemoteFactory, 21));
        storeAreaStoreProvider = DoubleCheck.provider(lk.StoreAreaMapperProvider.a_2.a);
        storeDetailStoreProvider = DoubleCheck.provider(lk.StoreDetailMapperProvider.a_2.a);
        // The store repository needs the memoized remote, the store local, and an area converter
        // and a detail converter.
        storeRepositoryProvider = DoubleCheck.provider(new ServiceFactory(storeRemoteProvider, storeLocalProvider, storeAreaStoreProvider,
                storeDetailStoreProvider, 6));
        // The store use case is not memoized. The home, list, detail, basket, coupon, store
        // selection and Flutter view models each take this provider.
        storeUseCaseFactory = new SwitchingProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, searchRepositoryProvider,
                storeRepositoryProvider, analyticsProvider, 10);
        homeUriListenerViewModelProvider = new CacheProvider(storeUseCaseFactory, 26);
        // Thirteen inputs: the ContextStringResolver, eight use case factories, UiState,
        // AnalyticsTracker2 and CertonaReporter. All of them must be set above this line.
        homeViewModelProvider = new HomeViewModelProvider(firebaseProvider, catalogUseCaseFactory, productListUseCaseFactory,
                productDetailUseCaseFactory, productSearchUseCaseFactory, favoriteUseCaseFactory, orderUseCaseFactory,
                orderHistoryUseCaseFactory, analyticsProvider, appNavigatorProvider, appStatusCheckerProvider,
                storeUseCaseFactory, iqUseCaseFactory);
        navigationViewModelProvider = new CacheProvider(appNavigatorProvider, 14);
        productAnalyticsViewModelProvider = new CacheProvider(analyticsProvider, 21);
        // The product detail loader takes the schedulers, the network monitor and ten data
        // providers, with id 1. productViewModelProvider, productDetailViewModelProvider and
        // productCardViewModelProvider share this one object.
        productDetailLoaderFactory = new MultiSourceProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, searchRepositoryProvider,
                searchHistoryRepositoryProvider, favoriteRepositoryProvider, productRepositoryProvider,
                bannerRepositoryProvider, remoteConfigRepositoryProvider, cmsInfoLoaderFactory, appLauncherProvider,
                cmsRepositoryProvider, 1);
        productDetailStateProvider = DoubleCheck.provider(lk.GenderCacheProvider.a_2.a);
        productViewModelProvider = new payment.ProviderFactory(productDetailLoaderFactory, analyticsProvider, productDetailStateProvider, 28);
        // The product history use case feeds the recent search, product history and search view
        // models.
        productHistoryUseCaseFactory = new UseCaseProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, productRepositoryProvider,
                searchHistoryRepositoryProvider, analyticsProvider, remoteConfigRepositoryProvider, appConfigProvider,
                deviceInfoProvider, preferencesStoreProvider, 10);
        recentSearchViewModelProvider = new SwitchingProvider5(productHistoryUseCaseFactory, catalogUseCaseFactory, appNavigatorProvider,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 5);
        // The list, grid and carousel providers take identical ten-input lists and differ only in
        // ids 5, 9 and 6. The detail list and search result providers in initializeRest() use the
        // same shape with the product detail or product search use case first, ids 7 and 8.
        productListViewModelProvider = new UseCaseProvider(productListUseCaseFactory, storeUseCaseFactory, favoriteUseCaseFactory,
                productDetailStateProvider, appNavigatorProvider, appStatusCheckerProvider, analyticsProvider,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, lk.ComputationSchedulerProvider.a_2.a, 5);
        // Like the list shape, but it starts from productDetailLoaderFactory and adds
        // AnalyticsTracker, with id 1.
        productDetailViewModelProvider = new ScreenFactory(productDetailLoaderFactory, storeUseCaseFactory, favoriteUseCaseFactory,
                productDetailStateProvider, appNavigatorProvider, appLauncherProvider, appStatusCheckerProvider,
                analyticsProvider, MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, lk.ComputationSchedulerProvider.a_2.a, 1);
        productGridViewModelProvider = new UseCaseProvider(productListUseCaseFactory, storeUseCaseFactory, favoriteUseCaseFactory,
                productDetailStateProvider, appNavigatorProvider, appStatusCheckerProvider, analyticsProvider,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, lk.ComputationSchedulerProvider.a_2.a, 9);
        // The inner ServiceFactory with id 15 is the use case over the product repository. The
        // outer one with id 16 adds AnalyticsTracker2 and the schedulers.
        storeListProductViewModelProvider = new ServiceFactory(new ServiceFactory(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                productRepositoryProvider, 15), appNavigatorProvider, MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 16);
        locationClientProvider = DoubleCheck.provider(new DependencyFactory(applicationInstance, locationConfigProvider, 9));
        syleNexApiProvider = DoubleCheck.provider(new lk.BasketServiceProvider(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        syleNexRemoteProvider = DoubleCheck.provider(new lk.BasketApiProvider(syleNexApiProvider, parameterProvider, jsonParserProvider));
        basketProductCountStoreProvider = DoubleCheck.provider(app.di2.Int7Provider.InstanceHolder.INSTANCE);
        syleNexStoreProvider = DoubleCheck.provider(app.di2.ExecutorProvider8.SingletonHolder.INSTANCE);
        storeBasketsStoreProvider = DoubleCheck.provider(app.di2.ExecutorProvider9.SingletonHolder.INSTANCE);
        // The SyleNex repository needs the remote, the session manager and three converters, for
        // the count, the basket and the store baskets.
        syleNexRepositoryProvider = DoubleCheck.provider(new SwitchingProvider5(syleNexRemoteProvider, sessionManagerProvider,
                basketProductCountStoreProvider, syleNexStoreProvider, storeBasketsStoreProvider, 3));
        // The SyleNex use case also takes the store repository and the location client. The store
        // list filter, basket and store selection view models take it.
        syleNexUseCaseFactory = new UseCaseProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, searchRepositoryProvider,
                storeRepositoryProvider, userSettingsProvider, locationClientProvider, syleNexRepositoryProvider,
                remoteConfigRepositoryProvider, analyticsProvider, 11);
        syleNexViewModelProvider = new ServiceFactory(syleNexUseCaseFactory, analyticsProvider, MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 14);
        // The store map use case is nested without its own field. UseCaseViewModelProvider with id
        // 0 wraps it, and id 1 does the same for reviews.
        storeMapViewModelProvider = new an.UseCaseViewModelProvider(new SwitchingProvider5(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                searchRepositoryProvider, locationClientProvider, 14), 0);
        basketApiProvider = DoubleCheck.provider(new lk.WiringCallbackProvider(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        basketRemoteProvider = DoubleCheck.provider(new lk.WiringProvider(basketApiProvider, parameterProvider, jsonParserProvider));
        basketStoreProvider = DoubleCheck.provider(app.di2.Provider15.SingletonHolder.INSTANCE);
        // The basket repository shares basketLocalProvider, so the local data clearer and the
        // basket repository act on one store.
        basketRepositoryImplProvider = DoubleCheck.provider(new ServiceFactory(basketRemoteProvider, basketLocalProvider, sessionManagerProvider,
                basketStoreProvider, 3));
        basketRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(basketRepositoryImplProvider, 11));
        basketUseCaseFactory = new SwitchingProvider9(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, basketRepositoryProvider,
                userPreferencesProvider, userSettingsProvider, appLauncherProvider, productRepositoryProvider,
                favoriteRepositoryProvider, 0);
        // Five use case factories plus AnalyticsTracker2, CertonaReporter and UiState, with id 3.
        basketViewModelProvider = new UseCaseProvider(favoriteUseCaseFactory, basketUseCaseFactory, orderUseCaseFactory,
                storeUseCaseFactory, syleNexUseCaseFactory, appNavigatorProvider, appStatusCheckerProvider,
                analyticsProvider, IoSchedulerProvider.InstanceHolder.INSTANCE, lk.ComputationSchedulerProvider.a_2.a, 3);
        couponApiProvider = DoubleCheck.provider(new SecondaryApiServiceProvider(retrofitBuilderProvider, cachedHttpClientProvider, baseUrlFactory));
        couponRemoteProvider = DoubleCheck.provider(new SpaApiClientProvider2(couponApiProvider, parameterProvider, jsonParserProvider));
        couponUnreadsStoreProvider = DoubleCheck.provider(app.di2.Provider6.SingletonHolder.INSTANCE);
        // The coupon repository needs the remote, the unread converter and the session manager, on
        // the cached client.
        couponRepositoryProvider = DoubleCheck.provider(new payment.ProviderFactory(couponRemoteProvider, couponUnreadsStoreProvider, sessionManagerProvider, 5));
        couponUseCaseFactory = new SwitchingProvider9(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, sessionManagerProvider,
                couponRepositoryProvider, cmsRepositoryProvider, userSettingsProvider, userPreferencesProvider,
                analyticsProvider, 2);
        // The coupon view model takes the coupon, order, message, product search and store use
        // cases, along with the payment repository.
        couponViewModelProvider = new UseCaseProvider(couponUseCaseFactory, orderUseCaseFactory, messageUseCaseFactory,
                productSearchUseCaseFactory, appNavigatorProvider, paymentRepositoryProvider, storeUseCaseFactory,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, analyticsProvider, 4);
        reviewApiProvider = DoubleCheck.provider(new lk.ReviewServiceProvider(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        reviewRemoteProvider = DoubleCheck.provider(new lk.ReviewApiClientProvider(reviewApiProvider, parameterProvider, jsonParserProvider));
        reviewStoreProvider = DoubleCheck.provider(app.di2.ExecutorProvider4.SingletonHolder.INSTANCE);
        reviewCountsStoreProvider = DoubleCheck.provider(app.di2.ExecutorProvider3.SingletonHolder.INSTANCE);
        reviewRepositoryImplProvider = DoubleCheck.provider(new ServiceFactory(reviewRemoteProvider, reviewStoreProvider, reviewCountsStoreProvider,
                sessionManagerProvider, 4));
        reviewRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(reviewRepositoryImplProvider, 16));
        // The review view model's use case takes the computation scheduler after the IO and main
        // holders.
        reviewViewModelProvider = new an.UseCaseViewModelProvider(new SwitchingProvider5(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, lk.ComputationSchedulerProvider.a_2.a, resourcesProvider,
                reviewRepositoryProvider, 13), 1);
        // The inner ProviderFactory with id 27 takes only the schedulers and the network monitor.
        // CacheProvider with id 17 wraps it.
        infoViewModelProvider = new CacheProvider(new payment.ProviderFactory(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, 27), 17);
        // Shared by the message list and message detail screens.
        SwitchingProvider messageScreenUseCase = new SwitchingProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, userSettingsProvider,
                cmsRepositoryProvider, messageRepositoryProvider, 6);
        // The message list also takes the catalog use case. The detail provider on the next line
        // takes only the shared use case and AnalyticsTracker2.
        messageListViewModelProvider = new payment.ProviderFactory(messageScreenUseCase, catalogUseCaseFactory, appNavigatorProvider, 26);
        messageDetailViewModelProvider = new nl.UseCaseViewModelProvider(messageScreenUseCase, appNavigatorProvider, 1);
        appVersionProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 26));
        orderHistoryViewModelProvider = new SwitchingProvider(analyticsProvider, orderHistoryUseCaseFactory, appNavigatorProvider,
                IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, appVersionProvider, 9);
        configViewModelProvider = new CacheProvider(firebaseProvider, 25);
        basketBadgeViewModelProvider = new CacheProvider(basketUseCaseFactory, 11);
        // The login URL builder is built from an unmemoized SwitchingProvider2 over the
        // ContextStringResolver with id 29, the Endpoint and request parameters.
        loginUrlBuilderProvider = DoubleCheck.provider(new payment.ProviderFactory(new SwitchingProvider2(firebaseProvider, 29), endpointProvider, parameterProvider, 18));
        // Thirteen inputs, the local data clearer and the payment repository among them, with id
        // 0. The two login view models below take it.
        loginUseCaseFactory = new vl.k_2(resourcesProvider, accountRepositoryProvider, userPreferencesProvider,
                favoriteRepositoryProvider, deviceInfoProvider, loginUrlBuilderProvider, appLauncherProvider,
                remoteConfigRepositoryProvider, userSettingsProvider, paymentRepositoryProvider, localDataClearerProvider,
                analyticsProvider, app.di2.DefaultCodeProvider.Holder.INSTANCE, 0);
        // Bratavio uses the base client without the auth interceptor, and its own base URL
        // provider with id 11.
        bratavioApiProvider = DoubleCheck.provider(new RetrofitApiProvider(retrofitBuilderProvider, baseHttpClientProvider, new SwitchingProvider2(endpointProvider, 11)));
        bratavioRemoteProvider = DoubleCheck.provider(new ApiWrapperProvider(bratavioApiProvider, jsonParserProvider));
        bratavioLocalProvider = DoubleCheck.provider(new SwitchingProvider2(databaseProvider, 2));
        garmentSupportStoreProvider = DoubleCheck.provider(app.di2.Provider17.SingletonHolder.INSTANCE);
        // The Bratavio repository needs the remote, the database-backed local store and the
        // garment support converter.
        bratavioRepositoryProvider = DoubleCheck.provider(new payment.ProviderFactory(bratavioRemoteProvider, bratavioLocalProvider, garmentSupportStoreProvider, 9));
        // Shared by both login view models.
        SwitchingProvider bratavioUseCase = new SwitchingProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, appConfigProvider,
                userSettingsProvider, bratavioRepositoryProvider, 12);
        webLoginUrlFactory = new DependencyFactory(endpointProvider, parameterProvider, 16);
        // The new web login view model also takes the payment state, the payment repository and
        // user preferences, on top of what loginViewModelProvider takes.
        newWebLoginViewModelProvider = new SwitchingProvider9(loginUseCaseFactory, bratavioUseCase, iqUseCaseFactory, paymentStateProvider,
                paymentRepositoryProvider, userPreferencesProvider, webLoginUrlFactory, deviceInfoProvider,
                endpointProvider, 1);
        loginViewModelProvider = new SwitchingProvider(loginUseCaseFactory, bratavioUseCase, iqUseCaseFactory, webLoginUrlFactory,
                deviceInfoProvider, endpointProvider, 13);
        // The account use case feeds the account view model, the account menu and the membership
        // view model.
        accountUseCaseFactory = new SwitchingProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, userSettingsProvider,
                userPreferencesProvider, sessionManagerProvider, 7);
        accountViewModelProvider = new nl.UseCaseViewModelProvider(accountUseCaseFactory, appNavigatorProvider, 2);
        // The payment login view model starts from the order use case and adds the payment state
        // and the payment repository.
        paymentLoginViewModelProvider = new SwitchingProvider8(orderUseCaseFactory, analyticsProvider, appNavigatorProvider,
                paymentStateProvider, paymentRepositoryProvider, userPreferencesProvider, MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 1);
        // The region settings, link and link list providers are each a CacheProvider over one
        // memoized input, told apart by ids 8, 10 and 9.
        regionSettingsViewModelProvider = new CacheProvider(regionConfigProvider, 8);
        linkViewModelProvider = new CacheProvider(appNavigatorProvider, 10);
        linkListViewModelProvider = new CacheProvider(appNavigatorProvider, 9);
        accountMenuViewModelProvider = new DependencyFactory(accountUseCaseFactory, appLauncherProvider, 28);
        // QuaroVex uses payment.ProviderFactory for both its API and its remote, with ids 19 and
        // 20, on the cached client.
        quaroVexApiProvider = DoubleCheck.provider(new payment.ProviderFactory(retrofitBuilderProvider, cachedHttpClientProvider, baseUrlFactory, 19));
        quaroVexRemoteProvider = DoubleCheck.provider(new payment.ProviderFactory(quaroVexApiProvider, parameterProvider, jsonParserProvider, 20));
        quaroVexBannerStoreProvider = DoubleCheck.provider(app.di2.Provider10.SingletonHolder.INSTANCE);
        quaroVexRepositoryProvider = DoubleCheck.provider(new DependencyFactory(quaroVexRemoteProvider, quaroVexBannerStoreProvider, 8));
        // The QuaroVex use case takes the repository before the network monitor, the reverse of
        // most use cases here.
        quaroVexViewModelProvider = new CacheProvider(new ServiceFactory(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, quaroVexRepositoryProvider,
                resourcesProvider, 12), 16);
        // The basket count view model takes the basket and favorite use cases, UiState and
        // AnalyticsTracker2.
        basketCountViewModelProvider = new SwitchingProvider(basketUseCaseFactory, analyticsProvider, MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE,
                favoriteUseCaseFactory, appNavigatorProvider, 2);
        // The splash use case, with id 4, and the startup use case in initializeRest(), with id 5,
        // take the same inputs. The outer SwitchingProvider5 ids are 7 and 11.
        splashViewModelProvider = new SwitchingProvider5(new SwitchingProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, app.di2.ConstantProvider.InstanceHolder.INSTANCE, resourcesProvider,
                sessionManagerProvider, remoteConfigRepositoryProvider, 4), preferencesStoreProvider, analyticsProvider,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 7);
        // The inquiry interceptor is built from the application, the cookie handler and the
        // request header source.
        inquiryInterceptorProvider = DoubleCheck.provider(new payment.ProviderFactory(applicationInstance, deviceInfoProvider, requestHeaderProvider, 16));
        // The inquiry client is built from its interceptor alone, so it carries none of the base
        // client's interceptors.
        inquiryHttpClientProvider = DoubleCheck.provider(new SwitchingProvider2(inquiryInterceptorProvider, 9));
        // The inquiry API uses that client and its own base URL provider with id 10.
        inquiryApiProvider = DoubleCheck.provider(new AnalyticsApiProvider(retrofitBuilderProvider, inquiryHttpClientProvider, new SwitchingProvider2(endpointProvider, 10)));
        inquiryRemoteProvider = DoubleCheck.provider(new TrackerProvider(inquiryApiProvider));
        inquiryRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(inquiryRemoteProvider, 23));
        inquiryViewModelProvider = new CacheProvider(new SwitchingProvider7(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, userSettingsProvider,
                remoteConfigRepositoryProvider, searchRepositoryProvider, inquiryRepositoryProvider, 4), 13);
        // The recommendation tab use case is the MultiSourceProvider shape with id 2, wrapped by
        // CacheProvider with id 19.
        productRecommendationViewModelProvider = new CacheProvider(new MultiSourceProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                searchRepositoryProvider, searchHistoryRepositoryProvider, favoriteRepositoryProvider,
                bannerRepositoryProvider, remoteConfigRepositoryProvider, cmsInfoLoaderFactory, appLauncherProvider,
                productRepositoryProvider, cmsRepositoryProvider, 2), 19);
        productDetailPageViewModelProvider = new CacheProvider(productDetailUseCaseFactory, 20);
        // The share view model combines the product detail and LanleRio use cases with UiState and
        // AnalyticsTracker2.
        productShareViewModelProvider = new SwitchingProvider5(firebaseProvider, productDetailUseCaseFactory, analyticsProvider,
                iqUseCaseFactory, appNavigatorProvider, 12);
    }

    /**
     * The third pass. It reads webLoginUrlFactory, productDetailLoaderFactory,
     * productHistoryUseCaseFactory, storeUseCaseFactory, syleNexUseCaseFactory,
     * syleNexRepositoryProvider and couponUseCaseFactory from initialize(), so it has to run after
     * it.
     */
    public final void initializeRest() {
        memberApiProvider = DoubleCheck.provider(new lk.DeleteAccountApiProvider(retrofitBuilderProvider, httpClientProvider, baseUrlFactory));
        memberRemoteProvider = DoubleCheck.provider(new lk.DeleteAccountServiceProvider(memberApiProvider, parameterProvider, jsonParserProvider));
        // The member repository needs the remote, the session manager and account prefs.
        // memberUseCaseFactory adds the logout handler on top.
        memberRepositoryImplProvider = DoubleCheck.provider(new payment.ProviderFactory(memberRemoteProvider, sessionManagerProvider, appConfigProvider, 6));
        memberRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(memberRepositoryImplProvider, 14));
        memberUseCaseFactory = new SwitchingProvider7(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, memberRepositoryProvider,
                userPreferencesProvider, logoutHandlerProvider, sessionManagerProvider, 3);
        memberViewModelProvider = new DependencyFactory(memberUseCaseFactory, appNavigatorProvider, 27);
        startupViewModelProvider = new SwitchingProvider5(new SwitchingProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, app.di2.ConstantProvider.InstanceHolder.INSTANCE, resourcesProvider,
                sessionManagerProvider, remoteConfigRepositoryProvider, 5), preferencesStoreProvider, analyticsProvider,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 11);
        favoriteViewModelProvider = new DependencyFactory(new ServiceFactory(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                favoriteRepositoryProvider, 11), appStatusCheckerProvider, 29);
        // The favorite list use case is nested with id 6. The outer provider also takes the
        // favorite use case, AnalyticsTracker2 and CertonaReporter.
        favoriteListViewModelProvider = new SwitchingProvider(new SwitchingProvider5(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                productRepositoryProvider, favoriteRepositoryProvider, 6), favoriteUseCaseFactory, appNavigatorProvider,
                appStatusCheckerProvider, MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 3);
        productCardViewModelProvider = new nl.UseCaseViewModelProvider(productDetailLoaderFactory, analyticsProvider, 3);
        trackingViewModelProvider = new CacheProvider(analyticsProvider, 22);
        // The product history view model reuses webLoginUrlFactory from initialize().
        productHistoryViewModelProvider = new ServiceFactory(productHistoryUseCaseFactory, analyticsProvider, webLoginUrlFactory,
                MainSchedulerProvider.InstanceHolder.INSTANCE, 13);
        paymentAccountStoreProvider = DoubleCheck.provider(app.di2.ApiClientProvider3.InstanceHolder.INSTANCE);
        paymentAccountLinkageStoreProvider = DoubleCheck.provider(app.di2.ConverterProvider.Holder.INSTANCE);
        // This is the same UseCaseProvider shape as accountRepositoryImplProvider, with id 0 and
        // payment converters. Both repositories share the account remote and local store.
        paymentAccountRepositoryImplProvider = DoubleCheck.provider(new UseCaseProvider(accountRemoteProvider, accountLocalProvider,
                paymentAccountStoreProvider, deviceInfoProvider, paymentAccountLinkageStoreProvider, sessionManagerProvider,
                parameterProvider, jsonParserProvider, appConfigProvider, regionConfigProvider, 0));
        paymentAccountRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(paymentAccountRepositoryImplProvider, 10));
        // The payment view models share the payment repository and payment state and differ by id.
        // Card list, card registration and bank registration take the same three inputs with ids
        // 0, 1 and 4. Payment home and PIN setting take another order with ids 3 and 2.
        paymentHomeViewModelProvider = new payment.ProviderFactory(paymentRepositoryProvider, paymentStateProvider, paymentAccountRepositoryProvider, 3);
        paymentSettingViewModelProvider = new com.quamenix.data.product.entity.local.DependencyFactory(paymentRepositoryProvider, 5);
        cardListViewModelProvider = new payment.ProviderFactory(paymentRepositoryProvider, paymentAccountRepositoryProvider, paymentStateProvider, 0);
        cardRegistrationViewModelProvider = new payment.ProviderFactory(paymentRepositoryProvider, paymentAccountRepositoryProvider, paymentStateProvider, 1);
        bankRegistrationViewModelProvider = new payment.ProviderFactory(paymentRepositoryProvider, paymentAccountRepositoryProvider, paymentStateProvider, 4);
        cardDetailViewModelProvider = new com.quamenix.data.product.entity.local.DependencyFactory(paymentRepositoryProvider, 3);
        paymentHistoryViewModelProvider = new DependencyFactory(paymentRepositoryProvider, paymentStateProvider, 2);
        paymentOnboardingViewModelProvider = new com.quamenix.data.product.entity.local.DependencyFactory(paymentRepositoryProvider, 2);
        // The payment config API uses the base client and its own base URL provider with id 13.
        // Its remote takes only the API and the parser.
        paymentConfigApiProvider = DoubleCheck.provider(new SpaApiProvider(retrofitBuilderProvider, baseHttpClientProvider, new SwitchingProvider2(endpointProvider, 13)));
        paymentConfigRemoteProvider = DoubleCheck.provider(new SpaServiceProvider(paymentConfigApiProvider, jsonParserProvider));
        paymentConfigRepositoryProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(paymentConfigRemoteProvider, 1));
        paymentCodeViewModelProvider = new DependencyFactory(paymentConfigRepositoryProvider, paymentRepositoryProvider, 1);
        paymentPinViewModelProvider = new com.quamenix.data.product.entity.local.DependencyFactory(paymentRepositoryProvider, 4);
        paymentPinSettingViewModelProvider = new payment.ProviderFactory(paymentRepositoryProvider, paymentStateProvider, paymentAccountRepositoryProvider, 2);
        deepLinkViewModelProvider = new CacheProvider(appNavigatorProvider, 18);
        // The AppUpdateManager is built from the application and read by both routes to
        // FlexibleUpdateViewModel.
        appUpdateManagerProvider = DoubleCheck.provider(new com.quamenix.data.product.entity.local.DependencyFactory(applicationInstance, 6));
        // These inputs match createRemoteConfigUseCase in the same order, except that
        // ConstantProvider's value stands where that method passes 180.
        remoteConfigUseCaseFactory = new MultiSourceProvider(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider, app.di2.ConstantProvider.InstanceHolder.INSTANCE,
                remoteConfigDefaultsProvider, sessionManagerProvider, remoteConfigRepositoryProvider, accountRepositoryProvider,
                userPreferencesProvider, userSettingsProvider, preferencesStoreProvider, paymentRepositoryProvider, 3);
        // The inner SwitchingProvider5 with id 8 takes the same inputs as the
        // ConfigSyncUseCaseImpl in createFlexibleUpdateViewModel.
        flexibleUpdateViewModelProvider = new payment.ProviderFactory(appUpdateManagerProvider, new SwitchingProvider5(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE,
                resourcesProvider, remoteConfigRepositoryProvider, userSettingsProvider, 8), remoteConfigUseCaseFactory, 24);
        productDetailListViewModelProvider = new UseCaseProvider(productDetailUseCaseFactory, storeUseCaseFactory, favoriteUseCaseFactory,
                productDetailStateProvider, appNavigatorProvider, appStatusCheckerProvider, analyticsProvider,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, lk.ComputationSchedulerProvider.a_2.a, 7);
        searchResultListViewModelProvider = new UseCaseProvider(productSearchUseCaseFactory, storeUseCaseFactory, favoriteUseCaseFactory,
                productDetailStateProvider, appNavigatorProvider, appStatusCheckerProvider, analyticsProvider,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, lk.ComputationSchedulerProvider.a_2.a, 8);
        loginPromptViewModelProvider = new CacheProvider(new ServiceFactory(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                userSettingsProvider, 17), 23);
        storeSelectionViewModelProvider = new SwitchingProvider(storeUseCaseFactory, syleNexUseCaseFactory, analyticsProvider,
                appNavigatorProvider, MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 11);
        syleNexStatusUseCaseFactory = new SwitchingProvider7(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                remoteConfigRepositoryProvider, userPreferencesProvider, userPreferencesProvider,
                syleNexRepositoryProvider, 6);
        syleNexListViewModelProvider = new payment.ProviderFactory(syleNexStatusUseCaseFactory, MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 25);
        searchViewModelProvider = new payment.ProviderFactory(new ServiceFactory(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                cmsRepositoryProvider, 10), productHistoryUseCaseFactory, MainSchedulerProvider.InstanceHolder.INSTANCE, 23);
        productCarouselViewModelProvider = new UseCaseProvider(productListUseCaseFactory, storeUseCaseFactory, favoriteUseCaseFactory,
                productDetailStateProvider, appNavigatorProvider, appStatusCheckerProvider, analyticsProvider,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, lk.ComputationSchedulerProvider.a_2.a, 6);
        onboardingViewModelProvider = new CacheProvider(launchSettingsProvider, 24);
        mainTabViewModelProvider = new nl.UseCaseViewModelProvider(catalogUseCaseFactory, appNavigatorProvider, 0);
        storeSearchViewModelProvider = new CacheProvider(new SwitchingProvider5(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                remoteConfigRepositoryProvider, searchRepositoryProvider, 9), 15);
        // Supplies ScreenDependencies from the Endpoint and request parameters. Only the payment
        // web view model takes it.
        paymentUrlProvider = DoubleCheck.provider(new DependencyFactory(endpointProvider, parameterProvider, 0));
        paymentWebViewModelProvider = new ServiceFactory(paymentUrlProvider, paymentRepositoryProvider, IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, 1);
        // The membership view model combines the account, catalog, remote config and message use
        // cases with account prefs and user settings.
        membershipViewModelProvider = new SwitchingProvider9(appConfigProvider, accountUseCaseFactory, appNavigatorProvider,
                appLauncherProvider, catalogUseCaseFactory, remoteConfigUseCaseFactory, userSettingsProvider,
                messageUseCaseFactory, MainSchedulerProvider.InstanceHolder.INSTANCE, 3);
        // Fourteen inputs: ten use case factories, the gender cache, account prefs, user settings
        // and both schedulers, with id 0.
        flutterSingleContainerViewModelProvider = new ViewModelFactory(sessionUseCaseFactory, orderUseCaseFactory, couponUseCaseFactory,
                syleNexStatusUseCaseFactory, storeUseCaseFactory, productDetailStateProvider, orderHistoryUseCaseFactory,
                catalogUseCaseFactory, memberUseCaseFactory, messageUseCaseFactory, appConfigProvider, userSettingsProvider,
                MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 0);
        // The Flutter container's member view model: the session use case (also its membership and product page
        // use case), the cart badge and store selection use cases, observed on the main thread.
        flutterCommonViewModelProvider = new SwitchingProvider7(sessionUseCaseFactory, sessionUseCaseFactory, syleNexStatusUseCaseFactory,
                storeUseCaseFactory, sessionUseCaseFactory, MainSchedulerProvider.InstanceHolder.INSTANCE, IoSchedulerProvider.InstanceHolder.INSTANCE, 7);
        // The country switcher takes the logout handler, the local data clearer, the payment
        // repository, user preferences and the session manager.
        countrySwitcherViewModelProvider = new CacheProvider(new SwitchingProvider8(IoSchedulerProvider.InstanceHolder.INSTANCE, MainSchedulerProvider.InstanceHolder.INSTANCE, resourcesProvider,
                logoutHandlerProvider, localDataClearerProvider, paymentRepositoryProvider, userPreferencesProvider,
                sessionManagerProvider, 2), 12);
        httpCacheProvider = DoubleCheck.provider(new CacheProvider(new CacheProvider(applicationInstance, 6), 7));
        flutterLoggingInterceptorProvider = DoubleCheck.provider(app.di2.InterceptorProvider.Holder.INSTANCE);
        flutterHeaderInterceptorProvider = DoubleCheck.provider(app.di2.SerializerProvider2.Holder.INSTANCE);
        flutterRetryInterceptorProvider = DoubleCheck.provider(app.di2.ResponseProvider.InstanceHolder.INSTANCE);
        flutterErrorInterceptorProvider = DoubleCheck.provider(app.di2.TimeoutProvider.InstanceHolder.INSTANCE);
        // The Flutter client is built from its own cache and four interceptors, separate from the
        // base, authenticated and cached clients.
        flutterHttpClientProvider = DoubleCheck.provider(new SwitchingProvider5(httpCacheProvider, flutterLoggingInterceptorProvider,
                flutterHeaderInterceptorProvider, flutterRetryInterceptorProvider, flutterErrorInterceptorProvider, 4));
        // App reads these three; each is built from a provider set above (messageUseCaseFactory
        // builds the FcmRepository, notificationHandlerFactory the FcmWorker factory).
        notificationUseCaseProvider = messageUseCaseFactory;
        // Collections.singletonMap is immutable and holds FcmWorker as its one key. The
        // DoubleCheck around the lambda builds one FcmWorkerFactory.
        fcmWorkerFactoryProvider = DoubleCheck.provider(() -> new FcmWorkerFactory(Collections.<Class<? extends ListenableWorker>,
                javax.inject.Provider<FcmWorkerProvider>>singletonMap(FcmWorker.class, notificationHandlerFactory)));
        // A memoized String from the application with SwitchingProvider2 id 26.
        deeplinkSchemeProvider = DoubleCheck.provider(new SwitchingProvider2(applicationInstance, 26));
    }

    /**
     * Builds a new StartupPresenter on each call, with the IO scheduler, the Android main thread,
     * the fixed 180 and eight shared providers read now. inject(App) and
     * createFlexibleUpdateViewModel each get their own presenter.
     */
    public final app.remoteconfig.StartupPresenter createRemoteConfigUseCase() {
        return new app.remoteconfig.StartupPresenter(IoSchedulerProvider.provideIoScheduler(), AndroidSchedulers.mainThread(), resourcesProvider.get(), 180, remoteConfigDefaultsProvider.get(),
                sessionManagerProvider.get(), remoteConfigRepositoryProvider.get(), accountRepositoryProvider.get(),
                userPreferencesProvider.get(), userSettingsProvider.get(), preferencesStoreProvider.get(),
                paymentRepositoryProvider.get());
    }
}
