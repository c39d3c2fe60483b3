/*
 * Each get() returns a new factory lambda; create ignores its argument and returns an injector
 * lambda that casts the screen to SingleFilterFragment and fills five fields. Only eventTracker
 * depends on the home subcomponent; the other four come from its appComponent, which is read again
 * on each injection.
 */
package app.injection;

import dagger.android.AndroidInjector;
import search.filter.SingleFilterFragment;

/**
 * Supplies a new SingleFilterFragment injector factory on each get(), bound to this home
 * subcomponent; it sets the members that the deep link version sets, with the home navigator.
 */
public final class SingleFilterFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public SingleFilterFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> {
            // Any other type fails here with ClassCastException, because neither lambda checks its
            // argument.
            final SingleFilterFragment target = (SingleFilterFragment) screen;
            final ApplicationComponent component = homeActivitySubcomponent.appComponent;
            // createNavigator is called once for every fragment injected.
            target.eventTracker = homeActivitySubcomponent.createNavigator();
            target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
            target.regionPreferences = component.regionConfigProvider.get();
            target.resourceProvider = component.firebaseProvider.get();
            target.networkStateObserver = component.resourcesProvider.get();
        };
    }
}
