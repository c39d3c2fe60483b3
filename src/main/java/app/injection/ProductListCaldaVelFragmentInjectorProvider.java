/*
 * The factory returned by get() is given the home subcomponent's appComponent and selfComponent as
 * they stand when get() is called; the provider holds only the final subcomponent reference and
 * builds no factory ahead of time.
 */
package app.injection;

/**
 * Supplies a new ProductListCaldaVelFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class ProductListCaldaVelFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public ProductListCaldaVelFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ProductListCaldaVelFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
