package app.injection;

/**
 * Hands out a fresh WebViewFragment injector factory on every get, bound to this
 * registration component.
 */
public final class AccountActivityValuesProvider implements javax.inject.Provider<Object> {

    public final AccountRegistrationActivityComponent provider;

    public AccountActivityValuesProvider(AccountRegistrationActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Passes the component's own self reference so the factory shares this activity scope.
        return new WebViewFragmentSubcomponentFactory(provider.component, provider.self);
    }
}
