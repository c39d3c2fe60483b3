/*
 * Every get() builds a new factory lambda; create ignores the dialog and returns an injector
 * lambda with an empty body, so the dialog passes through injection unchanged no matter how often
 * it is injected.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new UqpayInfoDialog injector factory on each get(), bound to this HomeActivitySubcomponent. The dialog has
 * no injected members, so its injector sets nothing.
 */
public final class UqpayInfoDialogInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public UqpayInfoDialogInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) target -> { };
    }
}
