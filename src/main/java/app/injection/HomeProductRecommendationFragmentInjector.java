/*
 * Fills three fields of a ProductRecommendationFragment hosted by the Home activity. The navigator
 * comes from the HomeActivitySubcomponent, and the analytics value and view model factory come
 * from the application component.
 */
package app.injection;

import catalogue.header.HeaderNavigationFragment;
import dagger.android.AndroidInjector;
import ranking.ProductRecommendationFragment;

public final class HomeProductRecommendationFragmentInjector implements AndroidInjector {
  public final ApplicationComponent appComponent;

  public final HomeActivitySubcomponent deepLinkComponent;

  public HomeProductRecommendationFragmentInjector(ApplicationComponent appComponent, HomeActivitySubcomponent deepLinkComponent) {
    this.appComponent = appComponent;
    this.deepLinkComponent = deepLinkComponent;
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException for other types. The result is then held through its
    // HeaderNavigationFragment supertype, through which the three fields below are set.
    HeaderNavigationFragment productRecommendationFragment = (ProductRecommendationFragment) instance;
    // The navigator is the only value taken from the Home subcomponent; the other two come from
    // application scope.
    productRecommendationFragment.navigator = deepLinkComponent.createNavigator();
    productRecommendationFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    productRecommendationFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
  }
}
