/*
 * Each get() gives a factory whose create() ignores the fragment passed in. It builds a new
 * WebPageFragmentMembersInjector over the application component that the card list component
 * holds.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new WebPageFragment injector factory on each get(), bound to this CardListInjectorComponent.
 */
public final class CardListWebPageFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListWebPageFragmentFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        // appComponent is read when create() runs, not when get() returns the factory.
        return (AndroidInjector.Factory<Object>) instance -> new WebPageFragmentMembersInjector(cardListInjectorComponent.appComponent);
    }
}
