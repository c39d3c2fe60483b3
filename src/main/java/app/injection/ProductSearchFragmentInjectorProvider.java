/*
 * Home-side provider: get() reads the home subcomponent's appComponent and selfComponent at call
 * time and passes them to a ProductSearchFragmentInjectorFactory built for that call.
 */
package app.injection;

/**
 * Supplies a new ProductSearchFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class ProductSearchFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public ProductSearchFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new ProductSearchFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
