package il;

import dagger.internal.Factory;
import homedata.VerifyLoginDataViewModel;

/**
 * The view-model factory's entry for VerifyLoginDataViewModel: each call builds a new one.
 */
public final class g_2 implements Factory {
    @Override
    public Object get() {
        return new VerifyLoginDataViewModel();
    }

    public static final class a_2 {
        public static final g_2 a = new g_2();
    }
}
