/*
 * The home counterpart of the web view provider: get() passes the home subcomponent's appComponent
 * and selfComponent to a new HomeOrderDisplayFragmentSubcomponentFactory on every call, caching
 * nothing.
 */
package app.injection;

/**
 * Supplies a new OrderDisplayFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class OrderDisplayFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public OrderDisplayFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new HomeOrderDisplayFragmentSubcomponentFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
