/*
 * A new HomeOrderAndPickBottomSheetInjectorFactory is built on each get(), taking appComponent and
 * selfComponent from the home subcomponent as they are at call time; the provider keeps no factory
 * between calls.
 */
package app.injection;

/**
 * Supplies a new OrderAndPickBottomSheet injector factory on each get(), bound to this home subcomponent.
 */
public final class OrderAndPickBottomSheetInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public OrderAndPickBottomSheetInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new HomeOrderAndPickBottomSheetInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
