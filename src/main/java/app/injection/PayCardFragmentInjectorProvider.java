/*
 * Both constructor arguments of PayCardFragmentInjectorFactory come from fields of the stored home
 * subcomponent, appComponent and selfComponent, which are read when get() runs rather than at
 * construction.
 */
package app.injection;

/**
 * Supplies a new PayCardFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class PayCardFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public PayCardFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new PayCardFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
