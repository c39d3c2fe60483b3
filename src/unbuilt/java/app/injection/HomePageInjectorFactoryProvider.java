/*
 * Each get call builds a new HomePageInjectorFactory from the home subcomponent's appComponent and
 * selfComponent fields, read when get runs.
 */
package app.injection;

import javax.inject.Provider;

public final class HomePageInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent homeComponent;

    public HomePageInjectorFactoryProvider(
            HomeActivitySubcomponent homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public final Object get() {
        return new HomePageInjectorFactory(homeComponent.appComponent, homeComponent.selfComponent);
    }
}
