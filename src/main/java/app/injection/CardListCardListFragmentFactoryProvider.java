/*
 * Creates, per get(), an AdapterInjectorFactory over the card list component's appComponent and
 * self fields. Every call yields a distinct factory, but all of them wrap the same two component
 * objects, so they share any state those components hold.
 */
package app.injection;

/**
 * Supplies a new CardListFragment injector factory on each get(), bound to this CardListInjectorComponent.
 */
public final class CardListCardListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListCardListFragmentFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        return new AdapterInjectorFactory(cardListInjectorComponent.appComponent, cardListInjectorComponent.self);
    }
}
