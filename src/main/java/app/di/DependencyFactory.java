/*
 * Builds app objects on demand from two injected providers, with a fixed integer index choosing
 * which object to build. get() switches on the index, reads primary and then secondary, casts each
 * to the type that branch expects, null-checks most of them and passes them to a constructor.
 * Indexes 4, 5 and 21 go through createConverter, 22 and 23 through createHttpClient, and 25 and
 * 26 through resolveString, and each of these helpers switches on the same index again. Most
 * branches only wire their inputs together. Index 14 also writes the shared
 * EnvironmentHolder.preferences and may store a default environment, and index 19 picks a product
 * cache store by region code.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.quamenix.data.product.entity.TaxonomyReaderLocalImpl;
import com.quamenix.data.product.entity.local.ProductCache;
import com.quamenix.data.product.entity.local.ProductColorCache;
import com.quamenix.data.product.entity.local.ProductSkuCache;
import com.dorritor.ja.catalogue.R;

import app.catalogue.StringResolver;

import app.action.RegionStore;
import app.action.EnvironmentStore;
import app.action.AppPreferences;

import app.settings.BrandCode;
import app.settings.CountryCode;
import app.settings.DefaultUqFeatureFlags;
import app.settings.JpUqFeatureFlags;
import app.settings.KrUqFeatureFlags;
import app.settings.UsUqFeatureFlags;
import app.settings.StoreUrls;
import api.config.Endpoint.ApiVersion;
import app.settings.JpGuFeatureFlags;
import app.settings.FeatureFlagsConfiguration;
import app.settings.JpConfig2;

import app.product2.LegacyProductCacheStore;
import app.product2.ObjectBoxProductCacheStore;

import collections.ArrayUtils;
import collections.ListUtils;

import text.Strings;

import docomo.registration.RegistrationViewModel;

import io.objectbox.Box;

import java.io.File;
import java.util.List;

import app.paycard.PaymentCardViewModel;

import app.action2.CmsFileStore;
import app.action2.PathSourceImpl;
import app.action2.CmsRepository;

import app.oblanex.NullChecks;

import app.response.Converter;
import app.response.LocalFactory;
import app.response.RequestContext;

import okhttp3.Cache;
import okhttp3.Interceptor;
import http.HttpClient;

import kotlin.jvm.internal.Intrinsics;

import app.devices.auth.SessionCleaner;
import app.devices.auth.RegionStoreAdapter;

import app.payment2.ScreenController;
import app.payment2.ScreenDependencies;

import payment3.PaymentDataManager;
import payment3.SessionHolder;

import app.factory.CurrentLocationProvider;
import api.config.CompletionSignal;

import api.DataErrorObserver;
import api.config.Endpoint;

import app.model.size.NewOnboardingUseCase;
import app.model.size.OnboardingViewModel;

import app.cms.CmsMapper;

import app.cookie.WebCookieManagerImpl;
import app.action.GetCookiePath;

import dagger.internal.Factory;

import envconfig.Environments;

import environment.EnvironmentHolder;

import app.wishlist.WishlistViewModel;
import app.wishlist.FavoritesUseCase;

import app.favorite.ProductCacheMapper;
import app.favorite.ProductEntityMapper;

import com.google.gson.Gson;

import quarovex.banner.BannerRequest;
import quarovex.banner.BannerRepository;

import app.remoteconfig.RemoteConfigSource;

import app.startup.StartupViewModel;
import app.startup.StartupUseCase;

import javax.inject.Provider;


import remoteconfig.RemoteConfigRemote;
import remoteconfig.RemoteConfigRepository;

import search.history.SearchHistoryDao;
import search.history.SearchHistoryStore;

import analytics.AppsFlyerManager;
import analytics.NoOpAnalyticsTracker;
import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.CertonaReporter;

/**
 * Each instance stays bound to one index, and one class serves every wiring. A wrong index, or a
 * provider of the wrong type, shows up only as a ClassCastException when get() runs.
 */
public final class DependencyFactory implements Factory {
    /**
     * Chooses the branch in get() and again inside the three helper methods.
     */
    public final int index;
    /**
     * Read first in every branch. Its expected type depends on the index: for example Endpoint at
     * 0 and 16, and Application at 6, 9, 15 and 18.
     */
    public final Provider primary;
    /**
     * Read second. For example it is a RequestContext at 0 and 16, a RegionStore at 13 and 15, and
     * a file-name String at 17 and 20.
     */
    public final Provider secondary;

    /**
     * The providers come before the index in the parameter list. Swapping the two providers
     * changes which cast each value meets.
     */
    public DependencyFactory(Provider provider1, Provider provider2, int index) {
        this.index = index;
        this.primary = provider1;
        this.secondary = provider2;
    }

    @Override
    public final Object get() {
        // Each branch reads primary before secondary, so the providers are always resolved in that
        // order. Indexes 29 and above, and negative indexes, fall into the wishlist view-model
        // default.
        switch (index) {
            case 0: {
                Endpoint endpoint = (Endpoint) primary.get();
                RequestContext requestContext = (RequestContext) secondary.get();
                // The name strings only label the exception Kotlin's Intrinsics throws for a null
                // value; they do not change the result.
                Intrinsics.checkNotNullParameter(endpoint, "endpoint");
                Intrinsics.checkNotNullParameter(requestContext, "apiParameter");
                // The same Endpoint and RequestContext pair becomes a CmsMapper at index 4 and
                // StoreUrls at index 16.
                return new ScreenDependencies(endpoint, requestContext);
            }
            case 1: {
                SessionHolder dataSource = (SessionHolder) primary.get();
                PaymentDataManager dataManager = (PaymentDataManager) secondary.get();
                // Indexes 1, 2, 27, 28 and the default branch pass their inputs on without any
                // null check.
                return new RegistrationViewModel(dataSource, dataManager);
            }
            case 2: {
                PaymentDataManager dataManager = (PaymentDataManager) primary.get();
                ScreenController screenController = (ScreenController) secondary.get();
                return new PaymentCardViewModel(dataManager, screenController);
            }
            case 3: {
                CmsRepository remote = (CmsRepository) primary.get();
                Converter mapper = (Converter) secondary.get();
                Intrinsics.checkNotNullParameter(remote, "remote");
                Intrinsics.checkNotNullParameter(mapper, "mapper");
                return new PathSourceImpl<>(remote, mapper);
            }
            case 4:
                // Indexes 4 and 5 call the same helper, which switches on the index again, so each
                // still gets its own converter.
                return createConverter();
            case 5:
                return createConverter();
            case 6: {
                Application application = (Application) primary.get();
                FeatureFlagsConfiguration flags = (FeatureFlagsConfiguration) secondary.get();
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(flags, "featureFlagsConfiguration");
                // The application is used only when the service flag is on. With the flag off,
                // callers still get a tracker, just a no-op one.
                return flags.isServiceEnabled() ? new AppsFlyerManager(application) : new NoOpAnalyticsTracker();
            }
            case 7: {
                RegionStore regionStore = (RegionStore) primary.get();
                EnvironmentStore environmentStore = (EnvironmentStore) secondary.get();
                Intrinsics.checkNotNullParameter(regionStore, "regionPreferences");
                Intrinsics.checkNotNullParameter(environmentStore, "environmentPreferences");
                // Takes the WebView's process-wide CookieManager singleton rather than a provided
                // one, so every WebCookieManagerImpl built here shares one cookie store.
                CookieManager instance = CookieManager.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // The cookie path is derived from the region store through GetCookiePath. The
                // environment store is handed over directly.
                return new WebCookieManagerImpl(instance, new GetCookiePath(regionStore), environmentStore);
            }
            case 8: {
                BannerRequest bannerRemote = (BannerRequest) primary.get();
                Converter bannerMapper = (Converter) secondary.get();
                Intrinsics.checkNotNullParameter(bannerRemote, "quaroVexBannerRemote");
                Intrinsics.checkNotNullParameter(bannerMapper, "quaroVexBannerMapper");
                return new BannerRepository<>(bannerRemote, bannerMapper);
            }
            case 9: {
                Context context = (Application) primary.get();
                DataErrorObserver errorObserver = (DataErrorObserver) secondary.get();
                Intrinsics.checkNotNullParameter(context, "application");
                Intrinsics.checkNotNullParameter(errorObserver, "dataErrorObserver");
                // The application context of the provided Application is what reaches the location
                // provider.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
                // CurrentLocationProvider takes a CompletionSignal, which it never reads.
                return new CurrentLocationProvider(applicationContext, new CompletionSignal());
            }
            case 10: {
                SearchHistoryDao local = (SearchHistoryDao) primary.get();
                Converter historyMapper = (Converter) secondary.get();
                Intrinsics.checkNotNullParameter(local, "local");
                Intrinsics.checkNotNullParameter(historyMapper, "searchHistoryMapper");
                return new SearchHistoryStore<>(local, historyMapper);
            }
            case 11: {
                RegionStore regionStore = (RegionStore) primary.get();
                SessionCleaner localDataManager = (SessionCleaner) secondary.get();
                Intrinsics.checkNotNullParameter(regionStore, "regionPreferences");
                Intrinsics.checkNotNullParameter(localDataManager, "localDataManager");
                return new RegionStoreAdapter(regionStore);
            }
            case 12: {
                RemoteConfigRemote remote = (RemoteConfigRemote) primary.get();
                Converter configMapper = (Converter) secondary.get();
                Intrinsics.checkNotNullParameter(remote, "remote");
                Intrinsics.checkNotNullParameter(configMapper, "remoteConfigMapper");
                return new RemoteConfigRepository<>(remote, configMapper);
            }
            case 13: {
                String brand = (String) primary.get();
                RegionStore regionStore = (RegionStore) secondary.get();
                Intrinsics.checkNotNullParameter(brand, "brand");
                Intrinsics.checkNotNullParameter(regionStore, "regionPreferences");
                // This context carries the brand and the region. Index 19 reads its region code
                // and index 26 its locale.
                return new RequestContext(brand, regionStore);
            }
            case 14: {
                RegionStore regionStore = (RegionStore) primary.get();
                EnvironmentStore environmentStore = (EnvironmentStore) secondary.get();
                Intrinsics.checkNotNullParameter(regionStore, "regionPreferences");
                Intrinsics.checkNotNullParameter(environmentStore, "environmentPreferences");
                // Publishes the environment store in the static holder first, so the
                // default-environment step below and any other EnvironmentHolder reader see it.
                EnvironmentHolder.preferences = environmentStore;
                // falls back to the default environment when none is stored yet
                if (environmentStore.get() == null) {
                    Environments.Default defaults = Environments.Default.INSTANCE;
                    // Reads the store back through the holder that was just assigned above.
                    EnvironmentStore preferences = EnvironmentHolder.preferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    defaults.getClass();
                    preferences.setEnvironment(Environments.Default.ENVIRONMENT);
                }
                BrandCode.Companion.getClass();
                // The brand comes from the BrandCode.DEFAULT constant, not from a provider. For a
                // given build, only the region from regionStore changes the outcome.
                BrandCode brand = BrandCode.DEFAULT;
                FeatureFlagsConfiguration config;
                // UQ maps JP, US and KR to their own flag sets and any other region to the default
                // UQ set. GU and every other brand accept only JP. For example, brand GU with
                // region US throws UnsupportedOperationException, with a message naming the brand
                // code and the region.
                switch (brand) {
                    case UQ: {
                        CountryCode country = regionStore.getRegion();
                        // Switching on an enum throws NullPointerException if getRegion() returns
                        // null.
                        switch (country) {
                            case JP:
                                config = JpUqFeatureFlags.INSTANCE;
                                break;
                            case US:
                                config = UsUqFeatureFlags.INSTANCE;
                                break;
                            case KR:
                                config = KrUqFeatureFlags.INSTANCE;
                                break;
                            default:
                                config = DefaultUqFeatureFlags.INSTANCE;
                                break;
                        }
                        break;
                    }
                    case GU: {
                        CountryCode country = regionStore.getRegion();
                        switch (country) {
                            case JP:
                                config = JpGuFeatureFlags.INSTANCE;
                                break;
                            default: {
                                // The message calls getRegion() a second time rather than reusing
                                // the value already switched on.
                                String message = "No definition found. brand: " + BrandCode.DEFAULT.getCode()
                                        + " region: " + regionStore.getRegion();
                                throw new UnsupportedOperationException(message);
                            }
                        }
                        break;
                    }
                    default: {
                        CountryCode country = regionStore.getRegion();
                        switch (country) {
                            case JP:
                                config = JpConfig2.INSTANCE;
                                break;
                            default: {
                                String message = "No definition found. brand: " + BrandCode.DEFAULT.getCode()
                                        + " region: " + regionStore.getRegion();
                                throw new UnsupportedOperationException(message);
                            }
                        }
                        break;
                    }
                }
                NullChecks.requireProvided(config);
                return config;
            }
            case 15: {
                Application application = (Application) primary.get();
                RegionStore regionStore = (RegionStore) secondary.get();
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(regionStore, "regionPreferences");
                return new RemoteConfigSource(application, regionStore);
            }
            case 16: {
                Endpoint endpoint = (Endpoint) primary.get();
                RequestContext requestContext = (RequestContext) secondary.get();
                Intrinsics.checkNotNullParameter(endpoint, "endpoint");
                Intrinsics.checkNotNullParameter(requestContext, "parameter");
                // StoreUrls receives the same Endpoint and RequestContext pair as index 0.
                return new StoreUrls(endpoint, requestContext);
            }
            case 17: {
                LocalFactory localFactory = (LocalFactory) primary.get();
                String filename = (String) secondary.get();
                Intrinsics.checkNotNullParameter(localFactory, "localFactory");
                Intrinsics.checkNotNullParameter(filename, "filename");
                // The name is used as given. A relative name resolves against the process working
                // directory.
                File file = new File(filename);
                // Parses with the Gson held by the LocalFactory, which index 18 builds from an
                // Application and a Gson. The taxonomy reader at index 20 does the same.
                Gson gson = localFactory.gson;
                return new CmsFileStore(file, gson);
            }
            case 18: {
                Application application = (Application) primary.get();
                Gson gson = (Gson) secondary.get();
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(gson, "gson");
                return new LocalFactory(application, gson);
            }
            case 19: {
                LocalFactory localFactory = (LocalFactory) primary.get();
                RequestContext requestContext = (RequestContext) secondary.get();
                Intrinsics.checkNotNullParameter(localFactory, "localFactory");
                Intrinsics.checkNotNullParameter(requestContext, "apiParameter");
                String region = requestContext.getRegionCode();
                Object store;
                // areEqual is null-safe and exact. Only "jp" and "us" get the ObjectBox store with
                // product, SKU and color boxes. Any other code, for example "kr", "JP" or null,
                // gets the legacy store, which has no SKU box.
                if (Intrinsics.areEqual(region, "jp") || Intrinsics.areEqual(region, "us")) {
                    // Each box is fetched from the factory's box store at the time this branch
                    // runs.
                    Box productBox = localFactory.getBoxStore().boxFor(ProductCache.class);
                    Box skuBox = localFactory.getBoxStore().boxFor(ProductSkuCache.class);
                    Box colorBox = localFactory.getBoxStore().boxFor(ProductColorCache.class);
                    store = new ObjectBoxProductCacheStore(productBox, skuBox, colorBox);
                } else {
                    Box productBox = localFactory.getBoxStore().boxFor(ProductCache.class);
                    Box colorBox = localFactory.getBoxStore().boxFor(ProductColorCache.class);
                    store = new LegacyProductCacheStore(productBox, colorBox);
                }
                return store;
            }
            case 20: {
                LocalFactory localFactory = (LocalFactory) primary.get();
                String filename = (String) secondary.get();
                Intrinsics.checkNotNullParameter(localFactory, "localFactory");
                Intrinsics.checkNotNullParameter(filename, "filename");
                // Same file and Gson handling as index 17, but the result is a taxonomy reader.
                File file = new File(filename);
                Gson gson = localFactory.gson;
                return new TaxonomyReaderLocalImpl(file, gson);
            }
            case 21:
                // Index 21 has no case of its own in createConverter, so it takes the API-version
                // path there.
                return createConverter();
            case 22:
                // Index 22 gets the disk cache. Index 23 falls to the helper's default branch and
                // gets the header interceptor.
                return createHttpClient();
            case 23:
                return createHttpClient();
            case 24: {
                SharedPreferences preferences = (SharedPreferences) primary.get();
                SharedPreferences legacyPreferences = (SharedPreferences) secondary.get();
                Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                Intrinsics.checkNotNullParameter(legacyPreferences, "legacySharedPreferences");
                // Holds both the current and the legacy SharedPreferences; the first provider must
                // supply the current one.
                return new AppPreferences(preferences, legacyPreferences);
            }
            case 25:
                // Index 25 yields the formatted store URL. Index 26 takes the helper's default
                // branch and yields the category-keys asset name.
                return resolveString();
            case 26:
                return resolveString();
            case 27: {
                StartupUseCase source = (StartupUseCase) primary.get();
                AnalyticsTracker2 client = (AnalyticsTracker2) secondary.get();
                return new StartupViewModel(source, client);
            }
            case 28: {
                NewOnboardingUseCase source = (NewOnboardingUseCase) primary.get();
                AnalyticsTracker client = (AnalyticsTracker) secondary.get();
                return new OnboardingViewModel(source, client);
            }
            default: {
                FavoritesUseCase source = (FavoritesUseCase) primary.get();
                CertonaReporter dispatcher = (CertonaReporter) secondary.get();
                return new WishlistViewModel(source, dispatcher);
            }
        }
    }

    /**
     * Any failure, including the checked IOException that listing assets can throw, leaves through
     * rethrow unchanged. The method itself declares no exceptions.
     */
    public final String resolveString() {
        try {
            switch (index) {
                case 25: {
                    StringResolver resolver = (StringResolver) primary.get();
                    Application application = (Application) secondary.get();
                    Intrinsics.checkNotNullParameter(resolver, "resource");
                    Intrinsics.checkNotNullParameter(application, "application");
                    // The format takes exactly one argument, the app's package name.
                    Object[] args = new Object[1];
                    String packageName = application.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "application.packageName");
                    args[0] = packageName;
                    String result = resolver.format(R.string.playstore_default_url, args);
                    NullChecks.requireProvided(result);
                    return result;
                }
                default: {
                    RequestContext context = (RequestContext) primary.get();
                    Application application2 = (Application) secondary.get();
                    Intrinsics.checkNotNullParameter(context, "apiParameter");
                    Intrinsics.checkNotNullParameter(application2, "application");
                    // Lists only the top level of the assets. A null listing is treated as an
                    // empty one.
                    String[] assets = application2.getAssets().list("");
                    List files = ArrayUtils.asList(assets != null ? assets : new String[0]);
                    String locale = context.getLocale();
                    Intrinsics.checkNotNullParameter(locale, "locale");

                    Object use = null;
                    // first asset named product_category_keys..._<locale>.<ext>
                    for (Object file : (Iterable) files) {
                        String fileName = (String) file;
                        boolean match = false;
                        if (Strings.startsWith(fileName, "product_category_keys", false)) {
                            // Example: "product_category_keys_ja.json" keeps
                            // "product_category_keys_ja" before the first dot, and its last "_"
                            // piece, "ja", is compared with the locale. The plain
                            // "product_category_keys.json" yields "keys", so it does not match a
                            // locale like "ja".
                            String first = (String) ListUtils.first(Strings.split(fileName, new String[]{"."}));
                            String name = first != null ? (String) ListUtils.last(Strings.split(first, new String[]{"_"})) : null;
                            if (Intrinsics.areEqual(name, locale)) {
                                match = true;
                            }
                        }
                        if (match) {
                            use = file;
                            // Stopping here keeps the first match in listing order.
                            break;
                        }
                    }
                    String suffix = (String) use;
                    if (suffix == null) {
                        // With no match, or no assets at all, the unlocalized name is returned.
                        // Nothing checks that this asset exists.
                        return "product_category_keys.json";
                    } else {
                        return suffix;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Index 4 builds an endpoint converter and index 5 always builds ProductCacheMapper in mode 1. All
     * other indexes choose by API version: V2 gets ProductCacheMapper in mode 0, and every other
     * version gets ProductEntityMapper.
     */
    public final Converter createConverter() {
        switch (index) {
            case 4: {
                Endpoint endpoint = (Endpoint) primary.get();
                RequestContext requestContext = (RequestContext) secondary.get();
                Intrinsics.checkNotNullParameter(endpoint, "endpoint");
                Intrinsics.checkNotNullParameter(requestContext, "apiParameter");
                return new CmsMapper(endpoint, requestContext);
            }
            case 5: {
                FeatureFlagsConfiguration flags = (FeatureFlagsConfiguration) primary.get();
                StringResolver resolver = (StringResolver) secondary.get();
                Intrinsics.checkNotNullParameter(flags, "featureFlagsConfiguration");
                Intrinsics.checkNotNullParameter(resolver, "resourceProvider");
                // The flags object is cast to UiState, so it must also implement that type or a
                // ClassCastException is thrown. Mode 1 is fixed for index 5.
                return new ProductCacheMapper((app.settings.UiState) flags, resolver, 1);
            }
            default: {
                FeatureFlagsConfiguration flags = (FeatureFlagsConfiguration) primary.get();
                StringResolver resolver = (StringResolver) secondary.get();
                Intrinsics.checkNotNullParameter(flags, "featureFlagsConfiguration");
                Intrinsics.checkNotNullParameter(resolver, "resourceProvider");
                ApiVersion version = flags.getApiVersion();
                Converter converter;
                // A null API version throws NullPointerException at this enum switch.
                switch (version) {
                    case V2:
                        converter = new ProductCacheMapper((app.settings.UiState) flags, resolver, 0);
                        break;
                    default:
                        converter = new ProductEntityMapper(flags);
                        break;
                }
                return converter;
            }
        }
    }

    /**
     * Builds a new client from a builder seeded with the base client. Index 22 adds a response
     * cache, and any other index adds the header interceptor.
     */
    public final HttpClient createHttpClient() {
        switch (index) {
            case 22: {
                HttpClient base = (HttpClient) primary.get();
                File cacheDir = (File) secondary.get();
                Intrinsics.checkNotNullParameter(base, "base");
                Intrinsics.checkNotNullParameter(cacheDir, "cacheDir");
                // 10485760 bytes is 10 × 1024 × 1024, so the okhttp disk cache in cacheDir is
                // capped at 10 MiB.
                Cache cache = new Cache(cacheDir, 10485760L);
                HttpClient.Builder builder = new HttpClient.Builder(base);
                builder.cache = cache;
                return new HttpClient(builder);
            }
            default: {
                HttpClient base = (HttpClient) primary.get();
                Interceptor headerInterceptor = (Interceptor) secondary.get();
                Intrinsics.checkNotNullParameter(base, "base");
                Intrinsics.checkNotNullParameter(headerInterceptor, "headerInterceptor");
                HttpClient.Builder builder = new HttpClient.Builder(base);
                // The header interceptor is appended to the builder's interceptor list before the
                // client is built.
                builder.interceptors.add(headerInterceptor);
                return new HttpClient(builder);
            }
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so it never fails, and the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(...)" so the
        // compiler's flow analysis accepts it.
        throw (T) thrown;
    }
}
