/*
 * Gives the bank input form an injector factory whose injectors are built over the application
 * component only.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new BankInputFormFragment injector factory on each get(), bound to this BankRegistrationInjectorComponent.
 */
public final class BankRegistrationBankInputFormFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final BankRegistrationInjectorComponent bankRegistrationInjectorComponent;

    public BankRegistrationBankInputFormFragmentFactoryProvider(BankRegistrationInjectorComponent bankRegistrationInjectorComponent) {
        this.bankRegistrationInjectorComponent = bankRegistrationInjectorComponent;
    }

    @Override
    public final Object get() {
        // The factory ignores the instance and reads appComponent when create runs, not when get
        // runs. Each create therefore yields a new injector over the component as it stands at
        // that moment.
        return (AndroidInjector.Factory<Object>) instance -> new BankInputFormInjector(bankRegistrationInjectorComponent.appComponent);
    }
}
