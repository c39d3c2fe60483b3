/*
 * Every get() builds a WithdrawalConfirmationDialogInjectorFactory from the card list component's
 * application component and self fields. No factory is kept, so each call returns a distinct
 * object sharing those two references.
 */
package app.injection;

/**
 * Supplies a new WithdrawalConfirmationDialog injector factory on each get(), bound to this CardListInjectorComponent.
 */
public final class CardListWithdrawalConfirmationDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListWithdrawalConfirmationDialogFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        return new WithdrawalConfirmationDialogInjectorFactory(cardListInjectorComponent.appComponent, cardListInjectorComponent.self);
    }
}
