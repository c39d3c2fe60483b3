/*
 * Each get() returns a new FavoriteInjectorFactory built from the home activity subcomponent's
 * appComponent and selfComponent fields.
 */
package app.injection;

import javax.inject.Provider;

public final class FavoriteFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent dataModule;

    public FavoriteFactoryProvider(HomeActivitySubcomponent dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final Object get() {
        return new FavoriteInjectorFactory(dataModule.appComponent, dataModule.selfComponent);
    }
}
