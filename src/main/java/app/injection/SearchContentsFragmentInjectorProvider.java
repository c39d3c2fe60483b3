/*
 * The injector lambda sets eight members on each inject(): the navigator from the home
 * subcomponent, a new DebouncedFlag, a view model factory built by a static helper, and five
 * values from application providers. Any argument to create() is ignored; the screen's type is
 * checked only when inject() casts it.
 */
package app.injection;

import app.catalogue2.SearchContentsFragment;
import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;

/**
 * Supplies a new SearchContentsFragment injector factory on each get(), bound to this home
 * subcomponent; it sets the members that the deep link version sets, with the home navigator.
 */
public final class SearchContentsFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public SearchContentsFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> {
            final SearchContentsFragment fragment = (SearchContentsFragment) screen;
            // Read at inject() time, so the injector follows the subcomponent's current
            // appComponent.
            final ApplicationComponent component = homeActivitySubcomponent.appComponent;
            fragment.navigator = homeActivitySubcomponent.createNavigator();
            fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
            fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
            fragment.networkStateObserver = component.resourcesProvider.get();
            // Created per injection, so double-click state is never shared between fragments.
            fragment.doubleClickPreventer = new DebouncedFlag();
            fragment.regionPreferences = component.regionConfigProvider.get();
            fragment.featureFlagsConfiguration = component.analyticsProvider.get();
            fragment.endpoint = component.endpointProvider.get();
        };
    }
}
