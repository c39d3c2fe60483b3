/*
 * Returns a factory lambda on every get(). Each create() call ignores its argument and constructs
 * a new CardListInjector over the card list component's application component.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new RemovePaymentMethodDialog injector factory on each get(), bound to this CardListInjectorComponent.
 */
public final class CardListRemovePaymentMethodDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListRemovePaymentMethodDialogFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        // The injector is built from appComponent only, so the card list component's self
        // reference plays no part here.
        return (AndroidInjector.Factory<Object>) instance -> new CardListInjector(cardListInjectorComponent.appComponent);
    }
}
