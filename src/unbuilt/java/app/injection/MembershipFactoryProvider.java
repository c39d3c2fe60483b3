/*
 * Each get() returns a new MembershipInjectorFactory built from the home activity subcomponent's
 * appComponent and selfComponent fields, read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class MembershipFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent dataModule;

    public MembershipFactoryProvider(HomeActivitySubcomponent dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final Object get() {
        return new MembershipInjectorFactory(dataModule.appComponent, dataModule.selfComponent);
    }
}
