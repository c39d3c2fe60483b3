/*
 * Returns, on each get(), a factory whose create() ignores its argument. The injector it returns
 * sets one field, the view-model factory, on whatever dialog it is given.
 */
package app.injection;

import dagger.android.AndroidInjector;
import payment.WithdrawAppErrorDialog;

/**
 * Supplies a new WithdrawAppErrorDialog injector factory on each get(), bound to this
 * CardListInjectorComponent: the dialog takes the application's view-model factory.
 */
public final class CardListWithdrawAppErrorDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListWithdrawAppErrorDialogFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException for any object that is not a WithdrawAppErrorDialog.
        // createViewModelFactory is called again on every inject(), with the application component
        // read from the card list component at that moment.
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) dialog ->
                ((WithdrawAppErrorDialog) dialog).viewModelFactory =
                        ApplicationComponent.createViewModelFactory(cardListInjectorComponent.appComponent);
    }
}
