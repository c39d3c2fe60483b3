package payment;

import vo.b_2;

/**
 * Creates a new payment tab view model on every get call; the holder's single instance is only the
 * provider.
 */
public final class FragmentProvider implements b_2 {

    public static final class Holder {
        public static final FragmentProvider instance = new FragmentProvider();
    }

    @Override
    public final Object get() {
        return new PaymentTabViewModel();
    }
}
