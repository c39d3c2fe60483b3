/*
 * get() pairs the home subcomponent's appComponent with its selfComponent, read at call time, in a
 * PermissionFragmentInjectorFactory; the only stored state is the final subcomponent reference set
 * by the constructor.
 */
package app.injection;

/**
 * Supplies a new PermissionFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class PermissionFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public PermissionFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new PermissionFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
