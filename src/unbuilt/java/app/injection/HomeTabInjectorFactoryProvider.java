/*
 * Produces a fresh HomeTabInjectorFactory on every get call, passing the stored home
 * subcomponent's appComponent and selfComponent fields as they are at that moment.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeTabInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent homeComponent;

    public HomeTabInjectorFactoryProvider(
            HomeActivitySubcomponent homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public final Object get() {
        return new HomeTabInjectorFactory(homeComponent.appComponent, homeComponent.selfComponent);
    }
}
