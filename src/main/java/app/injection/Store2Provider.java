/*
 * Each get() returns a new Store2 built from the account registration component's application
 * component and its self reference. Everything Store2 creates is therefore tied to that activity
 * component.
 */
package app.injection;

import javax.inject.Provider;

public final class Store2Provider implements Provider<Object> {
    public final AccountRegistrationActivityComponent subcomponentFactory;

    public Store2Provider(AccountRegistrationActivityComponent accountRegistrationActivityComponent) {
        this.subcomponentFactory = accountRegistrationActivityComponent;
    }

    @Override
    public final Object get() {
        AccountRegistrationActivityComponent accountRegistrationActivityComponent = this.subcomponentFactory;
        return new Store2(accountRegistrationActivityComponent.component, accountRegistrationActivityComponent.self);
    }
}
