/*
 * Injects a category content fragment. Its navigator comes from the product search activity
 * component, and the view-model factory, feature flag, endpoint and analytics fields come from the
 * application component. Every field is read from a provider or factory method at the moment
 * inject runs, so each one stays null until this method has been called.
 */
package app.injection;

import app.category.CategoryContentFragment;
import dagger.android.AndroidInjector;

public final class CategoryContentInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public final ProductSearchActivityComponent productSearchModule;

    public CategoryContentInjector(ApplicationComponent appComponent, ProductSearchActivityComponent productSearchActivityComponent) {
        this.appComponent = appComponent;
        this.productSearchModule = productSearchActivityComponent;
    }

    @Override
    public final void inject(Object arg0) {
        CategoryContentFragment categoryContentFragment = (CategoryContentFragment) arg0;
        ApplicationComponent appComponent = this.appComponent;
        categoryContentFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // The navigator comes from the product search activity component supplied at construction,
        // not from the application component, so it follows that activity component.
        categoryContentFragment.navigator = this.productSearchModule.searchParams();
        categoryContentFragment.featureFlagsConfiguration = appComponent.analyticsProvider.get();
        categoryContentFragment.endpoint = appComponent.endpointProvider.get();
        categoryContentFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    }
}
