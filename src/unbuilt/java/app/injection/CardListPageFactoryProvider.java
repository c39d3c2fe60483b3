/*
 * Supplies card list page injector factories on demand from one card list component fixed at
 * construction. Nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Returns a new factory per call bound to the card list component.
 */
public final class CardListPageFactoryProvider implements Provider<Object> {
    public final CardListInjectorComponent moduleHolder;

    public CardListPageFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.moduleHolder = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        CardListInjectorComponent cardListInjectorComponent = this.moduleHolder;
        // Both fields are read when get() runs, so a null component throws NullPointerException
        // here rather than in the constructor.
        return new CardListPageInjectorFactory(cardListInjectorComponent.appComponent, cardListInjectorComponent.self);
    }
}
