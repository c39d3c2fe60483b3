/*
 * Injects a ProductRecentlyViewedFragment with four values: a navigator from the home activity
 * subcomponent and, from the application component, two provider results plus a view-model
 * factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductRecentlyViewedFragment;

public final class ProductRecentlyViewedFragmentInjector implements AndroidInjector<ProductRecentlyViewedFragment> {
    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent homeComponent;

    public ProductRecentlyViewedFragmentInjector(
            ApplicationComponent appComponent,
            HomeActivitySubcomponent homeComponent) {
        this.appComponent = appComponent;
        this.homeComponent = homeComponent;
    }

    @Override
    public final void inject(ProductRecentlyViewedFragment instance) {
        instance.navigator = homeComponent.createNavigator();
        // Each field takes exactly the provider named, as FlutterHostFragmentInjector does for its
        // firebaseAnalyticsManager field.
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.networkMonitor = appComponent.resourcesProvider.get();
    }
}
