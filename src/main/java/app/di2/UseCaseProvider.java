/*
 * Builds, on each get() call, one of eleven kinds of object from ten shared provider slots, with
 * the integer given last to the constructor choosing which. Indices 0 and 1 go through
 * createRepository to a LinkageRepository, indices 2 to 10 each have their own branch, and every
 * other value reaches the default branch that builds a StoreListUseCaseImpl. The providers are
 * untyped, so each branch casts provider1 to provider10 to the types that index expects; a
 * non-null value of the wrong type fails with ClassCastException only when get() runs, not at
 * construction. Every branch reads all ten providers in slot order before it constructs anything,
 * and each call returns a new object.
 */
package app.di2;

import analytics.AnalyticsTracker2;
import analytics.CertonaReporter;
import app.account2.AccountLinkageService;
import app.account2.LinkageContract;
import app.account2.LinkageHolder;
import app.account2.LinkageRepository;
import app.action.AccountPrefs;
import app.action.AppSessionState;
import app.action.ObservableUserSettings;
import app.action.RegionStore;
import app.action.UserSettings;
import app.action2.CmsFileStore;
import app.basket.PrefsHolder;
import app.checkout.FcmRepository;
import app.cookie.WebCookieHandler;
import app.devices.auth.AuthStateSource;
import app.devices.auth.SessionCleanerImpl;
import app.factory.LocationDataManager;
import app.favorite.FavoriteListUseCase;
import app.favorite.FavoriteListViewModel;
import app.favorite.bridge.ProductSearchViewModel;
import app.caldavel.CaldaVelUseCase;
import app.home2.MembershipViewModel;
import app.home2.MenuViewModel;
import app.mypage.settings.SettingsView;
import app.product2.ProductCacheStore;
import app.product2.ProductDataSource;
import app.productlist.CategoryProductListModel;
import app.productlist.GenderCache;
import app.productlist.GenderDataSource;
import app.productlist.ProductRankingListPresenter;
import app.productlist.ProductRecommendationApi;
import app.productlist.ProductRecommendationListPresenter;
import app.productlist.ProductRecommendationViewModel;
import app.productlist.RecentlyViewedListPresenter;
import app.productlist.RecentlyViewedListUseCase;
import app.productsearch.viewmodel.ProductSearchApi;
import app.response.Converter;
import app.response.RequestContext;
import app.response.SchedulerProvider;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import search.history.QueryHistoryDataManager;
import search.history.SearchHistoryDao;
import app.settings.NetworkMonitor;
import app.settings.UiState;
import app.storelist.ui.StoreListUseCase;
import app.storeselection.StoreSelectionView;
import app.store.StoreLocalSource;
import app.store.StoreRepository;
import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl;
import payment3.PaymentDataManager;
import remoteconfig.RemoteConfigSource;
import sylenex.BasketCountSource;
import java.io.File;

// Shared provider: switchIndex selects which object get() builds from the ten providers.
public final class UseCaseProvider implements Factory {

    /**
     * Set once in the constructor and final, so a given instance always builds the same kind of
     * object; a different kind needs its own instance with another index.
     */
    public final int switchIndex;
    /**
     * Raw providers whose meaning depends on switchIndex: provider1, for example, is cast to
     * AppSessionState for index 2, to FavoriteListUseCase for index 3 and to
     * io.reactivex.Scheduler for index 10 and the default.
     */
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    public final javax.inject.Provider provider5;
    public final javax.inject.Provider provider6;
    public final javax.inject.Provider provider7;
    public final javax.inject.Provider provider8;
    public final javax.inject.Provider provider9;
    public final javax.inject.Provider provider10;

    /**
     * Each branch calls get() on all ten providers, so none may be null here, or every get()
     * throws NullPointerException when it reaches that slot.
     */
    public UseCaseProvider(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, javax.inject.Provider provider7, javax.inject.Provider provider8, javax.inject.Provider provider9, javax.inject.Provider provider10, int i) {
        this.switchIndex = i;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
    }

    /**
     * The result is typed Object, so the code that receives it has to treat it as the type built
     * for this instance's index.
     */
    @Override
    public Object get() {
        // Worked example: an instance built with i = 7 returns a ProductRankingListPresenter,
        // while i = 11 or i = -1 matches no case and returns a StoreListUseCaseImpl from the
        // default branch.
        switch (switchIndex) {
            // Indices 0 and 1 give the same result: createRepository switches on switchIndex
            // again, and both of its branches read the same slots and build the same
            // LinkageRepository.
            case 0:
                return createRepository();
            case 1:
                return createRepository();
            // Only this branch and createRepository check their values through Intrinsics.checkNotNullParameter; cases 3
            // to 10 and the default pass provider values straight to the constructor.
            case 2: {
                // provider1 to provider10 map one-to-one onto the SessionCleanerImpl constructor
                // arguments in the same order, with provider9 the only one cast to java.io.File.
                AppSessionState accountPreferencesDataManager = (AppSessionState) provider1.get();
                WebCookieHandler cookieDataManager = (WebCookieHandler) provider2.get();
                ProductCacheStore productLocal = (ProductCacheStore) provider3.get();
                PrefsHolder basketLocal = (PrefsHolder) provider4.get();
                SearchHistoryDao searchLocal = (SearchHistoryDao) provider5.get();
                StoreLocalSource storeLocal = (StoreLocalSource) provider6.get();
                CmsFileStore cmsLocal = (CmsFileStore) provider7.get();
                LinkageHolder linkageLocal = (LinkageHolder) provider8.get();
                File cacheDir = (File) provider9.get();
                UserSettings commonPreferences = (UserSettings) provider10.get();
                // The checks run only after all ten reads, so every provider is called even when
                // an earlier one returned null, and the first null in argument order is the one
                // named in the failure.
                Intrinsics.checkNotNullParameter(accountPreferencesDataManager, "accountPreferencesDataManager");
                Intrinsics.checkNotNullParameter(cookieDataManager, "cookieDataManager");
                Intrinsics.checkNotNullParameter(productLocal, "productLocal");
                Intrinsics.checkNotNullParameter(basketLocal, "basketLocal");
                Intrinsics.checkNotNullParameter(searchLocal, "searchLocal");
                Intrinsics.checkNotNullParameter(storeLocal, "storeLocal");
                Intrinsics.checkNotNullParameter(cmsLocal, "cmsLocal");
                Intrinsics.checkNotNullParameter(linkageLocal, "linkageLocal");
                Intrinsics.checkNotNullParameter(cacheDir, "cacheDir");
                Intrinsics.checkNotNullParameter(commonPreferences, "commonPreferences");
                return new SessionCleanerImpl(accountPreferencesDataManager, cookieDataManager, productLocal, basketLocal, searchLocal, storeLocal, cmsLocal, linkageLocal, cacheDir, commonPreferences);
            }
            // Here provider9 and provider10 supply two separate io.reactivex.Scheduler values, passed in that
            // order.
            case 3: {
                // Slot layout for index 3: provider1 FavoriteListUseCase, provider2
                // CaldaVelUseCase, provider3 SettingsView, provider4 StoreSelectionView, provider5
                // StoreListUseCase, provider6 AnalyticsTracker2, provider7 the reporter and
                // provider8 UiState, all passed in read order.
                FavoriteListUseCase favoriteListUseCase = (FavoriteListUseCase) provider1.get();
                CaldaVelUseCase caldaVelUseCase = (CaldaVelUseCase) provider2.get();
                SettingsView settingsView = (SettingsView) provider3.get();
                StoreSelectionView storeSelectionView = (StoreSelectionView) provider4.get();
                StoreListUseCase storeListUseCase = (StoreListUseCase) provider5.get();
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) provider6.get();
                CertonaReporter certonaReporter = (CertonaReporter) provider7.get();
                UiState uiState = (UiState) provider8.get();
                io.reactivex.Scheduler scheduler = (io.reactivex.Scheduler) provider9.get();
                io.reactivex.Scheduler secondScheduler = (io.reactivex.Scheduler) provider10.get();
                return new FavoriteListViewModel(favoriteListUseCase, caldaVelUseCase, settingsView, storeSelectionView, storeListUseCase, analyticsTracker, certonaReporter, uiState, scheduler, secondScheduler);
            }
            case 4: {
                // Unlike index 3, the two schedulers sit in provider8 and provider9 and UiState
                // moves to provider10; both schedulers share one type, so swapping their bindings
                // passes every cast but changes which scheduler fills each constructor position.
                MenuViewModel menuViewModel = (MenuViewModel) provider1.get();
                SettingsView settingsView = (SettingsView) provider2.get();
                FcmRepository fcmRepository = (FcmRepository) provider3.get();
                RecentlyViewedListUseCase recentlyViewedListUseCase = (RecentlyViewedListUseCase) provider4.get();
                AnalyticsTracker2 analyticsTracker2 = (AnalyticsTracker2) provider5.get();
                PaymentDataManager paymentDataManager = (PaymentDataManager) provider6.get();
                StoreSelectionView storeSelectionView = (StoreSelectionView) provider7.get();
                io.reactivex.Scheduler scheduler1 = (io.reactivex.Scheduler) provider8.get();
                io.reactivex.Scheduler scheduler2 = (io.reactivex.Scheduler) provider9.get();
                UiState uiState = (UiState) provider10.get();
                return new MembershipViewModel(menuViewModel, settingsView, fcmRepository, recentlyViewedListUseCase, analyticsTracker2, paymentDataManager, storeSelectionView, scheduler1, scheduler2, uiState);
            }
            // Indices 5 to 9 share one slot layout: provider2 StoreSelectionView, provider3
            // FavoriteListUseCase, provider4 GenderCache, provider5 AnalyticsTracker2, provider6
            // the reporter, provider7 UiState and provider8 to provider10 three schedulers; only
            // the provider1 type and the built class differ.
            case 5: {
                ProductRecommendationApi productRecommendationApi = (ProductRecommendationApi) provider1.get();
                StoreSelectionView storeSelectionView = (StoreSelectionView) provider2.get();
                FavoriteListUseCase favoriteListUseCase = (FavoriteListUseCase) provider3.get();
                GenderCache genderCache = (GenderCache) provider4.get();
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) provider5.get();
                CertonaReporter certonaReporter = (CertonaReporter) provider6.get();
                UiState uiState = (UiState) provider7.get();
                io.reactivex.Scheduler scheduler1 = (io.reactivex.Scheduler) provider8.get();
                io.reactivex.Scheduler scheduler2 = (io.reactivex.Scheduler) provider9.get();
                io.reactivex.Scheduler scheduler3 = (io.reactivex.Scheduler) provider10.get();
                // The three schedulers are passed in provider order, provider8 first; as with
                // index 4, their shared type means no cast catches a swapped binding.
                return new CategoryProductListModel(productRecommendationApi, storeSelectionView, favoriteListUseCase, genderCache, analyticsTracker, certonaReporter, uiState, scheduler1, scheduler2, scheduler3);
            }
            // Reads exactly the index 5 types from every slot, so one set of bindings fits both;
            // only the index picks ProductRecommendationViewModel over CategoryProductListModel.
            case 6: {
                ProductRecommendationApi productRecommendationApi = (ProductRecommendationApi) provider1.get();
                StoreSelectionView storeSelectionView = (StoreSelectionView) provider2.get();
                FavoriteListUseCase favoriteListUseCase = (FavoriteListUseCase) provider3.get();
                GenderCache genderCache = (GenderCache) provider4.get();
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) provider5.get();
                CertonaReporter certonaReporter = (CertonaReporter) provider6.get();
                UiState uiState = (UiState) provider7.get();
                io.reactivex.Scheduler scheduler1 = (io.reactivex.Scheduler) provider8.get();
                io.reactivex.Scheduler scheduler2 = (io.reactivex.Scheduler) provider9.get();
                io.reactivex.Scheduler scheduler3 = (io.reactivex.Scheduler) provider10.get();
                return new ProductRecommendationViewModel(productRecommendationApi, storeSelectionView, favoriteListUseCase, genderCache, analyticsTracker, certonaReporter, uiState, scheduler1, scheduler2, scheduler3);
            }
            case 7: {
                // Index 7 departs from the index 5 layout only in provider1, which is cast to
                // GenderDataSource.
                GenderDataSource genderDataSource = (GenderDataSource) provider1.get();
                StoreSelectionView storeSelectionView = (StoreSelectionView) provider2.get();
                FavoriteListUseCase favoriteListUseCase = (FavoriteListUseCase) provider3.get();
                GenderCache genderCache = (GenderCache) provider4.get();
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) provider5.get();
                CertonaReporter certonaReporter = (CertonaReporter) provider6.get();
                UiState uiState = (UiState) provider7.get();
                io.reactivex.Scheduler scheduler1 = (io.reactivex.Scheduler) provider8.get();
                io.reactivex.Scheduler scheduler2 = (io.reactivex.Scheduler) provider9.get();
                io.reactivex.Scheduler scheduler3 = (io.reactivex.Scheduler) provider10.get();
                return new ProductRankingListPresenter(genderDataSource, storeSelectionView, favoriteListUseCase, genderCache, analyticsTracker, certonaReporter, uiState, scheduler1, scheduler2, scheduler3);
            }
            case 8: {
                // Index 8 also changes only provider1, cast here to RecentlyViewedListUseCase;
                // index 4 reads that same type from provider4 instead.
                RecentlyViewedListUseCase recentlyViewedListUseCase = (RecentlyViewedListUseCase) provider1.get();
                StoreSelectionView storeSelectionView = (StoreSelectionView) provider2.get();
                FavoriteListUseCase favoriteListUseCase = (FavoriteListUseCase) provider3.get();
                GenderCache genderCache = (GenderCache) provider4.get();
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) provider5.get();
                CertonaReporter certonaReporter = (CertonaReporter) provider6.get();
                UiState uiState = (UiState) provider7.get();
                io.reactivex.Scheduler scheduler1 = (io.reactivex.Scheduler) provider8.get();
                io.reactivex.Scheduler scheduler2 = (io.reactivex.Scheduler) provider9.get();
                io.reactivex.Scheduler scheduler3 = (io.reactivex.Scheduler) provider10.get();
                return new RecentlyViewedListPresenter(recentlyViewedListUseCase, storeSelectionView, favoriteListUseCase, genderCache, analyticsTracker, certonaReporter, uiState, scheduler1, scheduler2, scheduler3);
            }
            case 9: {
                // Same slot types as indices 5 and 6, with ProductRecommendationApi in provider1;
                // the index alone selects ProductRecommendationListPresenter.
                ProductRecommendationApi productRecommendationApi = (ProductRecommendationApi) provider1.get();
                StoreSelectionView storeSelectionView = (StoreSelectionView) provider2.get();
                FavoriteListUseCase favoriteListUseCase = (FavoriteListUseCase) provider3.get();
                GenderCache genderCache = (GenderCache) provider4.get();
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) provider5.get();
                CertonaReporter certonaReporter = (CertonaReporter) provider6.get();
                UiState uiState = (UiState) provider7.get();
                io.reactivex.Scheduler scheduler1 = (io.reactivex.Scheduler) provider8.get();
                io.reactivex.Scheduler scheduler2 = (io.reactivex.Scheduler) provider9.get();
                io.reactivex.Scheduler scheduler3 = (io.reactivex.Scheduler) provider10.get();
                return new ProductRecommendationListPresenter(productRecommendationApi, storeSelectionView, favoriteListUseCase, genderCache, analyticsTracker, certonaReporter, uiState, scheduler1, scheduler2, scheduler3);
            }
            case 10: {
                // Index 10 and the default both put the two schedulers in provider1 and provider2
                // and NetworkMonitor in provider3, whereas indices 3 to 9 read their schedulers
                // from the upper slots, provider8 to provider10; from provider4 on, the two
                // layouts diverge.
                io.reactivex.Scheduler scheduler1 = (io.reactivex.Scheduler) provider1.get();
                io.reactivex.Scheduler scheduler2 = (io.reactivex.Scheduler) provider2.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) provider3.get();
                ProductDataSource productDataSource = (ProductDataSource) provider4.get();
                QueryHistoryDataManager queryHistoryDataManager = (QueryHistoryDataManager) provider5.get();
                UiState uiState = (UiState) provider6.get();
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) provider7.get();
                // Here AccountPrefs comes from provider8 and WebCookieHandler from provider9;
                // index 2 reads a WebCookieHandler from provider2 and createRepository from
                // provider4, so the cookie handler's slot changes with the index.
                AccountPrefs accountPreferences = (AccountPrefs) provider8.get();
                WebCookieHandler cookieDataManager = (WebCookieHandler) provider9.get();
                // UserSettings is read from provider10, the same slot index 2 uses for it.
                UserSettings commonPreferences = (UserSettings) provider10.get();
                // Arguments keep read order, provider1 to provider10.
                return new ProductSearchViewModel(scheduler1, scheduler2, networkMonitor, productDataSource, queryHistoryDataManager, uiState, remoteConfigSource, accountPreferences, cookieDataManager, commonPreferences);
            }
            // Reached for every index not listed above, including negative values and anything
            // above 10, so an unknown index still builds a StoreListUseCaseImpl.
            default: {
                io.reactivex.Scheduler scheduler1 = (io.reactivex.Scheduler) provider1.get();
                io.reactivex.Scheduler scheduler2 = (io.reactivex.Scheduler) provider2.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) provider3.get();
                ProductSearchApi productSearchApi = (ProductSearchApi) provider4.get();
                StoreRepository storeRepository = (StoreRepository) provider5.get();
                ObservableUserSettings observableUserSettings = (ObservableUserSettings) provider6.get();
                LocationDataManager locationDataManager = (LocationDataManager) provider7.get();
                BasketCountSource basketCountSource = (BasketCountSource) provider8.get();
                // RemoteConfigSource and UiState are read from provider9 and provider10 here,
                // whereas index 10 reads them from provider7 and provider6.
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) provider9.get();
                UiState uiState = (UiState) provider10.get();
                return new StoreListUseCaseImpl(scheduler1, scheduler2, networkMonitor, productSearchApi, storeRepository, observableUserSettings, locationDataManager, basketCountSource, remoteConfigSource, uiState);
            }
        }
    }

    /**
     * Builds the LinkageRepository for indices 0 and 1, returned as a LinkageContract. It is
     * public and switches on switchIndex again, yet its case 0 and default branches read the same
     * slots, run the same checks and construct the same way, so a direct call returns a
     * LinkageRepository whatever the index.
     */
    public final LinkageContract createRepository() {
        switch (switchIndex) {
            case 0: {
                // Slot layout: provider1 AccountLinkageService, provider2 LinkageHolder, provider3
                // and provider5 Converter, provider4 WebCookieHandler, provider6 AuthStateSource,
                // provider7 RequestContext, provider8 SchedulerProvider, provider9 AccountPrefs,
                // provider10 RegionStore.
                AccountLinkageService remote = (AccountLinkageService) provider1.get();
                LinkageHolder local = (LinkageHolder) provider2.get();
                // provider3 and provider5 are both cast to the raw Converter type, so no cast
                // tells them apart; the member mapper must be bound to provider3 and the
                // account-setting mapper to provider5.
                Converter memberMapper = (Converter) provider3.get();
                WebCookieHandler cookieDataManager = (WebCookieHandler) provider4.get();
                Converter accountSettingMapper = (Converter) provider5.get();
                AuthStateSource devicesDataManager = (AuthStateSource) provider6.get();
                RequestContext apiParameter = (RequestContext) provider7.get();
                SchedulerProvider apiErrorHandler = (SchedulerProvider) provider8.get();
                AccountPrefs accountPreferences = (AccountPrefs) provider9.get();
                RegionStore regionPreferences = (RegionStore) provider10.get();
                // The checks come after all ten reads and follow argument order, so the first null
                // decides the reported name; a null apiParameter is therefore stopped here before
                // the return below calls its methods.
                Intrinsics.checkNotNullParameter(remote, "remote");
                Intrinsics.checkNotNullParameter(local, "local");
                Intrinsics.checkNotNullParameter(memberMapper, "memberMapper");
                Intrinsics.checkNotNullParameter(cookieDataManager, "cookieDataManager");
                Intrinsics.checkNotNullParameter(accountSettingMapper, "accountSettingMapper");
                Intrinsics.checkNotNullParameter(devicesDataManager, "devicesDataManager");
                Intrinsics.checkNotNullParameter(apiParameter, "apiParameter");
                Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
                Intrinsics.checkNotNullParameter(accountPreferences, "accountPreferences");
                Intrinsics.checkNotNullParameter(regionPreferences, "regionPreferences");
                // The RequestContext itself is not passed on: its primaryParameter() and
                // secondaryParameter() results, taken on every call, become the first two
                // arguments. The remaining order differs from the read order only in that
                // cookieDataManager moves after accountSettingMapper and apiParameter drops out.
                return new LinkageRepository<>(apiParameter.primaryParameter(), apiParameter.secondaryParameter(), remote, local, memberMapper, accountSettingMapper, cookieDataManager, devicesDataManager, apiErrorHandler, accountPreferences, regionPreferences);
            }
            default: {
                // Same reads, checks and construction as case 0; it serves index 1 and any other
                // index that reaches this method.
                AccountLinkageService remote = (AccountLinkageService) provider1.get();
                LinkageHolder local = (LinkageHolder) provider2.get();
                Converter memberMapper = (Converter) provider3.get();
                WebCookieHandler cookieDataManager = (WebCookieHandler) provider4.get();
                Converter accountSettingMapper = (Converter) provider5.get();
                AuthStateSource devicesDataManager = (AuthStateSource) provider6.get();
                RequestContext apiParameter = (RequestContext) provider7.get();
                SchedulerProvider apiErrorHandler = (SchedulerProvider) provider8.get();
                AccountPrefs accountPreferences = (AccountPrefs) provider9.get();
                RegionStore regionPreferences = (RegionStore) provider10.get();
                Intrinsics.checkNotNullParameter(remote, "remote");
                Intrinsics.checkNotNullParameter(local, "local");
                Intrinsics.checkNotNullParameter(memberMapper, "memberMapper");
                Intrinsics.checkNotNullParameter(cookieDataManager, "cookieDataManager");
                Intrinsics.checkNotNullParameter(accountSettingMapper, "accountSettingMapper");
                Intrinsics.checkNotNullParameter(devicesDataManager, "devicesDataManager");
                Intrinsics.checkNotNullParameter(apiParameter, "apiParameter");
                Intrinsics.checkNotNullParameter(apiErrorHandler, "apiErrorHandler");
                Intrinsics.checkNotNullParameter(accountPreferences, "accountPreferences");
                Intrinsics.checkNotNullParameter(regionPreferences, "regionPreferences");
                return new LinkageRepository<>(apiParameter.primaryParameter(), apiParameter.secondaryParameter(), remote, local, memberMapper, accountSettingMapper, cookieDataManager, devicesDataManager, apiErrorHandler, accountPreferences, regionPreferences);
            }
        }
    }
}
