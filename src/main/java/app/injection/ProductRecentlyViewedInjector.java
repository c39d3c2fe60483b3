/*
 * Injects a recently viewed products fragment. Its navigator comes from the deep link activity
 * component. Analytics, the view-model factory and the network monitor come from the application
 * component's providers and its static factory helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductRecentlyViewedFragment;

public final class ProductRecentlyViewedInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent module;

    public ProductRecentlyViewedInjector(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object arg0) {
        ProductRecentlyViewedFragment productRecentlyViewedFragment = (ProductRecentlyViewedFragment) arg0;
        // This first statement dereferences the fragment, so a null argument throws
        // NullPointerException before any application component provider is asked for a value.
        productRecentlyViewedFragment.navigator = this.module.flexibleUpdateMapper();
        ApplicationComponent appComponent = this.appComponent;
        productRecentlyViewedFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        productRecentlyViewedFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        productRecentlyViewedFragment.networkMonitor = appComponent.resourcesProvider.get();
    }
}
