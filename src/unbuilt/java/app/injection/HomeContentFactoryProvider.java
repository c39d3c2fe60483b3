/*
 * Supplies home content injector factories on demand from one home activity subcomponent fixed at
 * construction. Nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new factory bound to the home activity component.
 */
public final class HomeContentFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent activityModule;

    public HomeContentFactoryProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.activityModule = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        HomeActivitySubcomponent homeActivitySubcomponent = this.activityModule;
        // Reads selfComponent, not self, on each call, and a null subcomponent throws
        // NullPointerException here.
        return new HomeContentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
