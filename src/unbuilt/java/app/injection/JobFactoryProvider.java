/*
 * Each get() returns a new JobInjectorFactory built from the home activity subcomponent's
 * application component and its selfComponent reference. Each factory shares that subcomponent.
 */
package app.injection;

import javax.inject.Provider;

public final class JobFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent activityModule;

    public JobFactoryProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.activityModule = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        HomeActivitySubcomponent homeActivitySubcomponent = this.activityModule;
        return new JobInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
