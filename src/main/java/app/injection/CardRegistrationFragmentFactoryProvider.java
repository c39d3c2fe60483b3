/*
 * Each get() returns a factory lambda that ignores the fragment given to create(). It builds a new
 * FragmentInjectorFactory from the card registration injector's application component, read at the
 * moment create() is called.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new CardRegistrationFragment injector factory on each get(), bound to this CardRegistrationActivityInjector.
 */
public final class CardRegistrationFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final CardRegistrationActivityInjector cardRegistrationActivityInjector;

    public CardRegistrationFragmentFactoryProvider(CardRegistrationActivityInjector cardRegistrationActivityInjector) {
        this.cardRegistrationActivityInjector = cardRegistrationActivityInjector;
    }

    @Override
    public final Object get() {
        // The result is cast to a factory of Object, so the caller must cast it again before use.
        return (AndroidInjector.Factory<Object>) instance -> new FragmentInjectorFactory(cardRegistrationActivityInjector.appComponent);
    }
}
