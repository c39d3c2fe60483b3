/*
 * Fills the bank input form fragment's fields. inject casts its argument, takes a payment data
 * manager from the application component's provider and a new view-model factory from its static
 * helper, and writes both into the fragment.
 */
package app.injection;

import app.bank.registration.BankInputFormFragment;
import dagger.android.AndroidInjector;
import app.payment2.ScreenController;

public final class BankInputFormInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public BankInputFormInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        BankInputFormFragment bankInputFormFragment = (BankInputFormFragment) instance;
        ApplicationComponent appComponent = this.appComponent;
        // the provided value is not used
        ScreenController screenController = appComponent.paymentStateProvider.get();
        // A null fragment throws NullPointerException here, after the provider call but before
        // either field is assigned.
        if (bankInputFormFragment == null) {
            throw new NullPointerException();
        }
        bankInputFormFragment.paymentDataManager = appComponent.paymentRepositoryProvider.get();
        bankInputFormFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
