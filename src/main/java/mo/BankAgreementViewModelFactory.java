/*
 * Needs no providers, because the view model has a no-argument constructor; a_2.a holds one
 * factory instance, created when a_2 is first loaded.
 */
package mo;

import app.bank.registration.BankAgreementViewModel;
import dagger.internal.Factory;

/**
 * The view-model factory's entry for BankAgreementViewModel: each call builds a new one.
 */
public final class BankAgreementViewModelFactory implements Factory {
    @Override
    public Object get() {
        return new BankAgreementViewModel();
    }

    public static final class a_2 {
        public static final BankAgreementViewModelFactory a = new BankAgreementViewModelFactory();
    }
}
