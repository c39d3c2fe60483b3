/*
 * A Dagger factory for the home view model. It stores thirteen raw providers and, on every get(),
 * asks each one for its value, casts that value to the matching constructor parameter type and
 * passes it to a new HomeViewModel. The class keeps no instance of its own, so whether view models
 * share any parts depends only on what the providers hand back. Because the providers are raw, a
 * provider wired to the wrong type still compiles and fails only at get().
 */
package app.di2;

import analytics.AnalyticsTracker2;
import analytics.CertonaReporter;
import app.catalogue.StringResolver;
import app.favorite.FavoriteListUseCase;
import app.ixtavo.IxtaVoUseCase;
import app.mypage.settings.SettingsView;
import app.orders.OrderListContract;
import app.productlist.GenderDataSource;
import app.productlist.ProductRecommendationApi;
import app.productlist.RecentlyViewedListUseCase;
import app.settings.UiState;
import app.storeselection.StoreSelectionView;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import dagger.internal.Factory;
import home.HomeViewActions;
import javax.inject.Provider;

/**
 * Builds a new HomeViewModel on each get() from its thirteen providers, in constructor order.
 */
public final class HomeViewModelProvider implements Factory<HomeViewModel> {
    /**
     * Each field feeds the constructor parameter at its own position in get(), and the type it
     * must yield is the cast applied there. For example, rankingListUseCase must yield a
     * GenderDataSource and featureFlagsConfiguration a UiState.
     */
    public final Provider resourceProvider;
    public final Provider homeUseCase;
    public final Provider recommendationListUseCase;
    public final Provider rankingListUseCase;
    public final Provider recentlyViewedUseCase;
    public final Provider favoriteListUseCase;
    public final Provider membershipUseCase;
    public final Provider orderStatusUseCase;
    public final Provider featureFlagsConfiguration;
    public final Provider firebaseAnalyticsManager;
    public final Provider certonaDataCollectionManager;
    public final Provider storeSelectionUseCase;
    public final Provider iqUseCase;

    /**
     * The constructor only stores the providers and calls none of them, so it cannot fail on a
     * missing or mistyped binding, and nothing is built until get().
     */
    public HomeViewModelProvider(Provider resourceProvider, Provider homeUseCase, Provider recommendationListUseCase,
            Provider rankingListUseCase, Provider recentlyViewedUseCase, Provider favoriteListUseCase,
            Provider membershipUseCase, Provider orderStatusUseCase, Provider featureFlagsConfiguration,
            Provider firebaseAnalyticsManager, Provider certonaDataCollectionManager, Provider storeSelectionUseCase,
            Provider iqUseCase) {
        this.resourceProvider = resourceProvider;
        this.homeUseCase = homeUseCase;
        this.recommendationListUseCase = recommendationListUseCase;
        this.rankingListUseCase = rankingListUseCase;
        this.recentlyViewedUseCase = recentlyViewedUseCase;
        this.favoriteListUseCase = favoriteListUseCase;
        this.membershipUseCase = membershipUseCase;
        this.orderStatusUseCase = orderStatusUseCase;
        this.featureFlagsConfiguration = featureFlagsConfiguration;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.certonaDataCollectionManager = certonaDataCollectionManager;
        this.storeSelectionUseCase = storeSelectionUseCase;
        this.iqUseCase = iqUseCase;
    }

    @Override
    public HomeViewModel get() {
        // Java evaluates the arguments left to right, so the providers are called in field order,
        // from resourceProvider to iqUseCase. If one throws, including a ClassCastException from
        // its cast, the later providers are not called and no view model is made.
        return new HomeViewModel((StringResolver) resourceProvider.get(), (HomeViewActions) homeUseCase.get(),
                (ProductRecommendationApi) recommendationListUseCase.get(), (GenderDataSource) rankingListUseCase.get(),
                (RecentlyViewedListUseCase) recentlyViewedUseCase.get(), (FavoriteListUseCase) favoriteListUseCase.get(),
                (SettingsView) membershipUseCase.get(), (OrderListContract) orderStatusUseCase.get(),
                (UiState) featureFlagsConfiguration.get(), (AnalyticsTracker2) firebaseAnalyticsManager.get(),
                (CertonaReporter) certonaDataCollectionManager.get(), (StoreSelectionView) storeSelectionUseCase.get(),
                (IxtaVoUseCase) iqUseCase.get());
    }
}
