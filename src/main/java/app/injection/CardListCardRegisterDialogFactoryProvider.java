/*
 * Each get() call allocates a CardRegisterDialogInjectorFactory from the card list component's
 * appComponent and self fields. The factories differ in identity from call to call but share the
 * components they wrap and any state inside them.
 */
package app.injection;

/**
 * Supplies a new CardRegisterDialog injector factory on each get(), bound to this CardListInjectorComponent.
 */
public final class CardListCardRegisterDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListCardRegisterDialogFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        return new CardRegisterDialogInjectorFactory(cardListInjectorComponent.appComponent, cardListInjectorComponent.self);
    }
}
