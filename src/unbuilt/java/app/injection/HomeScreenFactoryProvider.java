/*
 * Hands out home screen injector factories on demand, each built from the one home activity
 * subcomponent given at construction.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Each get() yields a new factory bound to the home activity component.
 */
public final class HomeScreenFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent activityModule;

    public HomeScreenFactoryProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.activityModule = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        HomeActivitySubcomponent homeActivitySubcomponent = this.activityModule;
        // Each call allocates a new factory, and all of them share the same app component and
        // selfComponent.
        return new HomeScreenInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
