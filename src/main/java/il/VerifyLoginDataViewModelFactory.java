/*
 * Builds a new VerifyLoginDataViewModel on every get(); one shared factory sits in a_2.a.
 */
package il;

import dagger.internal.Factory;
import homedata.VerifyLoginDataViewModel;

/**
 * The view-model factory's entry for VerifyLoginDataViewModel: each call builds a new one.
 */
public final class VerifyLoginDataViewModelFactory implements Factory {
    @Override
    public Object get() {
        return new VerifyLoginDataViewModel();
    }

    /**
     * A holder class: a is created when a_2 is first used, and that same factory is returned every
     * time after.
     */
    public static final class a_2 {
        public static final VerifyLoginDataViewModelFactory a = new VerifyLoginDataViewModelFactory();
    }
}
