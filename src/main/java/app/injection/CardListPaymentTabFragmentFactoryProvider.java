/*
 * Builds a new PaymentTabInjectorFactory on each get() from the card list component's appComponent
 * and self fields. The factories are not cached, so each one is distinct while sharing the two
 * component references.
 */
package app.injection;

/**
 * Supplies a new PaymentTabFragment injector factory on each get(), bound to this CardListInjectorComponent.
 */
public final class CardListPaymentTabFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListPaymentTabFragmentFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        return new PaymentTabInjectorFactory(cardListInjectorComponent.appComponent, cardListInjectorComponent.self);
    }
}
