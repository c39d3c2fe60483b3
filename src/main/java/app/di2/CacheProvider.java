/*
 * Builds one of many dependencies, chosen by the kind fixed at construction, from the single value
 * its wrapped provider yields. Kinds 0 to 5 give path strings under the application's files
 * directory, 6 a video folder under its cache directory, 7 an OkHttp disk cache, and the rest each
 * construct one view model or state object around that value. The wrapped value must have the type
 * the kind expects, because get() casts it and a mismatch fails with ClassCastException on the
 * first call. Each get() call creates a new object; nothing is kept between calls.
 */
package app.di2;

import android.app.Application;

import catalogue.ui.dialog.OrderAndPickViewModel;
import com.dorritor.ja.catalogue.screen.countryswitcher.CountrySwitcherViewModel;
import app.catalogue.StringResolver;
import app.account.BooleanPreferenceUseCase;
import app.account.ToggleViewModel;
import app.storeselection.StoreSelectionView;
import homedata.HomeUriListenerViewModel;
import javax.inject.Provider;
import analytics.AnalyticsTracker2;
import app.logout.LogoutContract;
import app.action.DismissalStore;
import app.action.RegionStore;
import app.settings.UiState;
import app.search.SearchUseCase;
import app.search.SearchViewModel;
import app.network.NetworkUseCase;
import app.network.NetworkViewModel;
import java.io.File;
import app.provider.AnalyticsViewModel;
import app.productlist.GenderDataSource;
import app.productlist.ProductPickUpTabViewModel;
import app.productlist.ProductRankingTabViewModel;
import app.productlist.ProductSource;
import app.oblanex.StringUtils;
import home.HomeComponent;
import home.HomeContentPresenter;
import home.MessageBoxViewModel;
import app.favorite.bridge.ProductSearchViewState;
import okhttp3.Cache;
import app.quarovex.QuaroVexUseCase;
import app.quarovex.QuaroVexViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.model.home.IxtaVoSettingViewModel;
import app.model.home.RegionSwitcherViewModel;
import app.model.home.VideoAutoPlaySettingViewModel;
import dagger.internal.Factory;
import message.StoreItemModel;
import app.caldavel.CaldaVelQuantityPicker;
import app.caldavel.CaldaVelUseCase;

public final class CacheProvider implements Factory {

    // Selects which dependency this provider builds; the wrapped provider's type depends on it.
    public final int kind;

    /**
     * Yields an Application for kinds 0 to 6 and, for every other kind, the single constructor
     * argument of the object built; it is asked again on each get() call.
     */
    public final Provider applicationProvider;

    /**
     * Nothing checks that the kind matches the provider's value type, so a wrong pairing only
     * shows when get() runs.
     */
    public CacheProvider(Provider provider, int n) {
        this.kind = n;
        this.applicationProvider = provider;
    }

    /**
     * Path of a cache file in the app's files directory; kinds 0 to 4 pick a file, any other kind the taxonomy tree.
     */
    public final String cachePath() {
        // The files directory is read from the Application on every call; through get(), only kind
        // 5 reaches the default branch, since get() sends just kinds 0 to 5 here.
        switch (this.kind) {
            default: {
                Application application = (Application) this.applicationProvider.get();
                // Throws if the provider yields null, before getFilesDir() is reached.
                Intrinsics.checkNotNullParameter(application, "application");
                // With a files directory at <filesDir> the result is
                // <filesDir>/taxonomy_tree.json; the slash is added here because File.getPath()
                // drops any trailing separator.
                String string = application.getFilesDir().getPath() + "/taxonomy_tree.json";
                StringUtils.checkNotNull(string);
                return string;
            }
            // Kinds 0 and 1 name the message file and its id file, and kinds 2 and 3 mirror that
            // pair for news.
            case 0: {
                Application application = (Application) this.applicationProvider.get();
                Intrinsics.checkNotNullParameter(application, "application");
                String string = application.getFilesDir().getPath() + "/message.json";
                StringUtils.checkNotNull(string);
                return string;
            }
            case 1: {
                Application application = (Application) this.applicationProvider.get();
                Intrinsics.checkNotNullParameter(application, "application");
                String string = application.getFilesDir().getPath() + "/messageId.json";
                StringUtils.checkNotNull(string);
                return string;
            }
            case 2: {
                Application application = (Application) this.applicationProvider.get();
                Intrinsics.checkNotNullParameter(application, "application");
                String string = application.getFilesDir().getPath() + "/news.json";
                StringUtils.checkNotNull(string);
                return string;
            }
            case 3: {
                Application application = (Application) this.applicationProvider.get();
                Intrinsics.checkNotNullParameter(application, "application");
                String string = application.getFilesDir().getPath() + "/newsId.json";
                StringUtils.checkNotNull(string);
                return string;
            }
            case 4: {
                Application application = (Application) this.applicationProvider.get();
                Intrinsics.checkNotNullParameter(application, "application");
                String string = application.getFilesDir().getPath() + "/product_category_keys_cache.json";
                StringUtils.checkNotNull(string);
                return string;
            }
        }
    }

    @Override
    public final Object get() {
        // Kinds 0 to 5 share one branch that defers to cachePath(), so kind 5, which has no case
        // of its own there, gets the taxonomy file.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return this.cachePath();
            case 6: {
                Application application = (Application) this.applicationProvider.get();
                Intrinsics.checkNotNullParameter(application, "app");
                // Only builds the File object; nothing here creates the folder on disk.
                File file = new File(application.getCacheDir(), "video");
                return file;
            }
            case 7: {
                // For kind 7 the wrapped provider must yield the cache directory as a File, not an
                // Application.
                File dir = (File) this.applicationProvider.get();
                Intrinsics.checkNotNullParameter(dir, "cacheDir");
                // The size limit is in bytes: 314572800 = 300 × 1024 × 1024, i.e. 300 MiB, beyond
                // which OkHttp evicts stored entries.
                return new Cache(dir, 314572800L);
            }
            case 8: {
                // From here on each kind casts the provided value to the one argument type of the
                // object it builds; local names such as stringResolver don't match the built
                // types.
                RegionStore regionStore = (RegionStore) this.applicationProvider.get();
                Object stringResolver = new RegionSwitcherViewModel(regionStore);
                return stringResolver;
            }
            case 9: {
                // Kinds 9, 10, 14 and 18 all take an AnalyticsTracker2, so the same provider type
                // can back several kinds and only the kind decides which object comes out.
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) this.applicationProvider.get();
                return new IxtaVoSettingViewModel(analyticsTracker);
            }
            case 10: {
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) this.applicationProvider.get();
                return new VideoAutoPlaySettingViewModel(analyticsTracker);
            }
            case 11: {
                CaldaVelUseCase caldaVelUseCase = (CaldaVelUseCase) this.applicationProvider.get();
                Object stringResolver = new CaldaVelQuantityPicker(caldaVelUseCase);
                return stringResolver;
            }
            case 12: {
                LogoutContract contract = (LogoutContract) this.applicationProvider.get();
                Object stringResolver2 = new CountrySwitcherViewModel(contract);
                return stringResolver2;
            }
            case 13: {
                // Kind 13 builds app.search.SearchViewModel from a SearchUseCase, while kind 22
                // builds the separate app.search3.SearchViewModel from a UiState, hence the full
                // name there.
                SearchUseCase searchUseCase = (SearchUseCase) this.applicationProvider.get();
                Object searchViewModel = new SearchViewModel(searchUseCase);
                return searchViewModel;
            }
            case 14: {
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) this.applicationProvider.get();
                return new MessageBoxViewModel(analyticsTracker);
            }
            case 15: {
                HomeComponent component = (HomeComponent) this.applicationProvider.get();
                return new HomeContentPresenter(component);
            }
            case 16: {
                QuaroVexUseCase useCase = (QuaroVexUseCase) this.applicationProvider.get();
                return new QuaroVexViewModel(useCase);
            }
            case 17: {
                NetworkUseCase useCase = (NetworkUseCase) this.applicationProvider.get();
                return new NetworkViewModel(useCase);
            }
            case 18: {
                AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2) this.applicationProvider.get();
                Object analyticsViewModel = new AnalyticsViewModel(analyticsTracker);
                return analyticsViewModel;
            }
            case 19: {
                ProductSource productSource = (ProductSource) this.applicationProvider.get();
                Object productPickUpTabViewModel = new ProductPickUpTabViewModel(productSource);
                return productPickUpTabViewModel;
            }
            case 20: {
                GenderDataSource genderDataSource = (GenderDataSource) this.applicationProvider.get();
                Object productRankingTabViewModel = new ProductRankingTabViewModel(genderDataSource);
                return productRankingTabViewModel;
            }
            case 21: {
                // Kinds 21 and 22 both take a UiState and differ only in the object they build.
                UiState uiState = (UiState) this.applicationProvider.get();
                Object productSearchViewState = new ProductSearchViewState(uiState);
                return productSearchViewState;
            }
            case 22: {
                UiState uiState = (UiState) this.applicationProvider.get();
                Object searchViewModel = new app.search3.SearchViewModel(uiState);
                return searchViewModel;
            }
            case 23: {
                BooleanPreferenceUseCase provider = (BooleanPreferenceUseCase) this.applicationProvider.get();
                Object stringResolver = new ToggleViewModel(provider);
                return stringResolver;
            }
            case 24: {
                DismissalStore dismissalStore = (DismissalStore) this.applicationProvider.get();
                Object storeItemModel = new StoreItemModel(dismissalStore);
                return storeItemModel;
            }
            // A new kind added without its own case falls into the default branch below and fails
            // with ClassCastException unless its provider yields a StringResolver.
            case 26: {
                StoreSelectionView storeSelectionUseCase = (StoreSelectionView) this.applicationProvider.get();
                return new HomeUriListenerViewModel(storeSelectionUseCase);
            }
            // Any other kind (25, the order sheet's) lands here and casts the wrapped value to StringResolver.
            default: {
                // Negative kinds and kinds above 26 end here too.
                StringResolver stringResolver3 = (StringResolver) this.applicationProvider.get();
                Object stringResolver4 = new OrderAndPickViewModel(stringResolver3);
                return stringResolver4;
            }
        }
    }
}
