/*
 * Builds a new DepositTypeViewModel on every get(); one shared factory sits in a_2.a.
 */
package j9;

import app.bank.registration.DepositTypeViewModel;
import dagger.internal.Factory;

/**
 * The view-model factory's entry for DepositTypeViewModel: each call builds a new one.
 */
public final class DepositTypeViewModelFactory implements Factory {
    @Override
    public Object get() {
        return new DepositTypeViewModel();
    }

    /**
     * A holder class: a is created when a_2 is first used and is reused after that.
     */
    public static final class a_2 {
        public static final DepositTypeViewModelFactory a = new DepositTypeViewModelFactory();
    }
}
