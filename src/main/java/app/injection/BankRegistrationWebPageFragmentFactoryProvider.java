/*
 * Each get() builds a new ScreenSubcomponentFactory from two fields of the held
 * BankRegistrationInjectorComponent: its application component and its self reference. Nothing is
 * cached, so repeated calls give distinct factories that share the same two component references.
 */
package app.injection;

/**
 * Supplies a new WebPageFragment injector factory on each get(), bound to this BankRegistrationInjectorComponent.
 */
public final class BankRegistrationWebPageFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final BankRegistrationInjectorComponent bankRegistrationInjectorComponent;

    public BankRegistrationWebPageFragmentFactoryProvider(BankRegistrationInjectorComponent bankRegistrationInjectorComponent) {
        this.bankRegistrationInjectorComponent = bankRegistrationInjectorComponent;
    }

    @Override
    public final Object get() {
        // The result is typed as Object, so the caller must cast it to the factory type before
        // use.
        return new ScreenSubcomponentFactory(bankRegistrationInjectorComponent.appComponent, bankRegistrationInjectorComponent.self);
    }
}
