/*
 * Each get() returns a new HomePageInjectorFactory built from the home activity subcomponent's
 * application component and its selfComponent reference. This keeps each factory bound to that
 * subcomponent.
 */
package app.injection;

import javax.inject.Provider;

public final class HomePageFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent activityModule;

    public HomePageFactoryProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.activityModule = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        HomeActivitySubcomponent homeActivitySubcomponent = this.activityModule;
        return new HomePageInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
