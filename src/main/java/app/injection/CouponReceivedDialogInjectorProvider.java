/*
 * Each get() creates a CouponReceivedDialogInjectorFactory over the home subcomponent's
 * appComponent and selfComponent. Factories are not reused, so each call gives a distinct object
 * sharing those two components.
 */
package app.injection;

/**
 * Supplies a new CouponReceivedDialog injector factory on each get(), bound to this home subcomponent.
 */
public final class CouponReceivedDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public CouponReceivedDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new CouponReceivedDialogInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
