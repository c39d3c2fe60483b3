/*
 * Construction only stores the home subcomponent; the ProductListFragmentInjectorFactory, with
 * that subcomponent's appComponent and selfComponent as arguments, is created inside each get().
 */
package app.injection;

/**
 * Supplies a new ProductListFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class ProductListFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public ProductListFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ProductListFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
