// Stands for Dagger's dagger.internal.DoubleCheck under its obfuscated name `vo.a_2`; hands on to the real one.
package vo;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    /** provider: a provider that makes its value once and keeps it */
    public static <T> Provider<T> b(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
