/*
 * Dagger factory whose get builds a new PaymentTabViewModel on each call, while Holder shares one
 * factory instance.
 */
package payment;

import dagger.internal.Factory;


public final class FragmentProvider implements Factory {

    public static final class Holder {
        public static final FragmentProvider instance = new FragmentProvider();
    }

    @Override
    public final Object get() {
        return new PaymentTabViewModel();
    }
}
