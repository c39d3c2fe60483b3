// Dagger's dagger.internal.DoubleCheck.lazy under the renamed name `injection.LazyProviders.lazy`; hands on to the real one.
package injection;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import lazy.LazyValue;

public final class LazyProviders {
    private LazyProviders() {
    }

    /** A value made by the provider on first get() and kept. */
    public static <T> LazyValue<T> lazy(Provider<T> provider) {
        Lazy<T> real = DoubleCheck.lazy(provider);
        return real::get;
    }
}
