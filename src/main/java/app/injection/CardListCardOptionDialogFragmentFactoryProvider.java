/*
 * On every get(), wraps the card list component's application component and self reference in a
 * new CardOptionDialogFragmentInjectorFactory. Nothing is stored between calls, so each result is
 * a separate object over the same two components.
 */
package app.injection;

/**
 * Supplies a new CardOptionDialogFragment injector factory on each get(), bound to this CardListInjectorComponent.
 */
public final class CardListCardOptionDialogFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListCardOptionDialogFragmentFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        return new CardOptionDialogFragmentInjectorFactory(cardListInjectorComponent.appComponent, cardListInjectorComponent.self);
    }
}
