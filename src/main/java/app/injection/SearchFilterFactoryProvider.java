/*
 * The injector lambda sets six members on a SearchFilterDialog: sessionStore from the activity
 * component's searchParams(), a view model factory from a static helper, and four provider values
 * from the application graph. create() ignores its argument, so the cast inside inject() is the
 * only type check.
 */
package app.injection;

import dagger.android.AndroidInjector;
import search.filter.SearchFilterDialog;

/**
 * Supplies a new SearchFilterDialog injector factory on each get(), bound to the product search
 * component; it sets the members that the home version sets, with this activity's navigator.
 */
public final class SearchFilterFactoryProvider implements javax.inject.Provider<Object> {
    public final ProductSearchActivityComponent productSearchActivityComponent;

    public SearchFilterFactoryProvider(ProductSearchActivityComponent productSearchActivityComponent) {
        this.productSearchActivityComponent = productSearchActivityComponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> {
            // Throws ClassCastException for any other screen type before a field is written.
            final SearchFilterDialog dialog = (SearchFilterDialog) screen;
            final ApplicationComponent component = productSearchActivityComponent.appComponent;
            // searchParams() is called on every injection, so the dialog gets whatever the
            // activity component returns at that moment.
            dialog.sessionStore = productSearchActivityComponent.searchParams();
            dialog.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
            dialog.firebaseAnalyticsManager = component.appNavigatorProvider.get();
            dialog.featureFlagsConfiguration = component.analyticsProvider.get();
            dialog.localeRepository = component.resourcesProvider.get();
            dialog.regionPreferences = component.regionConfigProvider.get();
        };
    }
}
