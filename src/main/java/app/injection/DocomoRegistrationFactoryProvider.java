/*
 * Lazily builds the DocomoRegistrationFragment injector factory from one DPayRegistrationInjector;
 * no instance is kept, so repeated get() calls produce separate factories over the same injector.
 */
package app.injection;

/**
 * Supplies a new DocomoRegistrationFragment injector factory on each get(), bound to this DPayRegistrationInjector.
 */
public final class DocomoRegistrationFactoryProvider implements javax.inject.Provider<Object> {
    public final DPayRegistrationInjector dPayRegistrationInjector;

    public DocomoRegistrationFactoryProvider(DPayRegistrationInjector dPayRegistrationInjector) {
        this.dPayRegistrationInjector = dPayRegistrationInjector;
    }

    @Override
    public final Object get() {
        // The factory takes the injector's component field as its first argument and its self
        // field as its second.
        return new DocomoRegistrationInjectorFactory(dPayRegistrationInjector.component, dPayRegistrationInjector.self);
    }
}
