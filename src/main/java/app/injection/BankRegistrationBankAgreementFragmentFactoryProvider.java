/*
 * Builds the bank agreement screen's injector factory from the bank registration component's
 * graphs.
 */
package app.injection;

/**
 * Supplies a new BankAgreementFragment injector factory on each get(), bound to this BankRegistrationInjectorComponent.
 */
public final class BankRegistrationBankAgreementFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final BankRegistrationInjectorComponent bankRegistrationInjectorComponent;

    public BankRegistrationBankAgreementFragmentFactoryProvider(BankRegistrationInjectorComponent bankRegistrationInjectorComponent) {
        this.bankRegistrationInjectorComponent = bankRegistrationInjectorComponent;
    }

    @Override
    public final Object get() {
        // appComponent and self are read on each get, so they must already be set. Every call
        // returns a separate factory over the same two graphs.
        return new BankAgreementInjectorFactory(bankRegistrationInjectorComponent.appComponent, bankRegistrationInjectorComponent.self);
    }
}
