/*
 * Supplies a new ProductInjectorFactory per get call, constructed from the home subcomponent's
 * appComponent and selfComponent fields as they stand when get runs.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent homeComponent;

    public ProductInjectorFactoryProvider(
            HomeActivitySubcomponent homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public final Object get() {
        return new ProductInjectorFactory(homeComponent.appComponent, homeComponent.selfComponent);
    }
}
