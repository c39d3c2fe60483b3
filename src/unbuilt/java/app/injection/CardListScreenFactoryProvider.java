/*
 * Hands out card list screen injector factories on demand, each built from the one card list
 * component given at construction.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new factory bound to the card list component.
 */
public final class CardListScreenFactoryProvider implements Provider<Object> {
    public final CardListInjectorComponent moduleHolder;

    public CardListScreenFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.moduleHolder = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        CardListInjectorComponent cardListInjectorComponent = this.moduleHolder;
        // Nothing is cached, so two calls give distinct factories that share the same app
        // component and self reference.
        return new CardListScreenInjectorFactory(cardListInjectorComponent.appComponent, cardListInjectorComponent.self);
    }
}
