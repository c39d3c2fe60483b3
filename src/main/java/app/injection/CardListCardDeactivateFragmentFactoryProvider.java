/*
 * Builds a CardDeactivateFragmentInjectorFactory on every get() from the card list component's
 * application component and self fields. No factory is kept between calls, so each caller gets its
 * own factory over the same shared components.
 */
package app.injection;

/**
 * Supplies a new CardDeactivateFragment injector factory on each get(), bound to this card list
 * component.
 */
public final class CardListCardDeactivateFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListCardDeactivateFragmentFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        // Both fields are read when get() runs, not when the provider is constructed.
        return new CardDeactivateFragmentInjectorFactory(cardListInjectorComponent.appComponent, cardListInjectorComponent.self);
    }
}
