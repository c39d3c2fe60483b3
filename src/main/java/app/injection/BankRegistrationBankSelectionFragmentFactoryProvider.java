/*
 * Gives the bank selection screen an injector factory whose injectors use only the application
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new BankSelectionFragment injector factory on each get(), bound to this BankRegistrationInjectorComponent.
 */
public final class BankRegistrationBankSelectionFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final BankRegistrationInjectorComponent bankRegistrationInjectorComponent;

    public BankRegistrationBankSelectionFragmentFactoryProvider(BankRegistrationInjectorComponent bankRegistrationInjectorComponent) {
        this.bankRegistrationInjectorComponent = bankRegistrationInjectorComponent;
    }

    @Override
    public final Object get() {
        // The lambda ignores its instance and looks up appComponent on each create. The component
        // is therefore fetched only when a screen is injected, and every screen gets a new
        // injector.
        return (AndroidInjector.Factory<Object>) instance -> new BankSelectionFragmentMembersInjector(bankRegistrationInjectorComponent.appComponent);
    }
}
