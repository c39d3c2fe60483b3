/*
 * Dagger factory producing a new OrderDetailMapper per get(), with the factory itself shared
 * through Holder.INSTANCE.
 */
package app.di2;

import app.orders.OrderDetailMapper;
import dagger.internal.Factory;

public final class ServiceFactoryProvider implements Factory {
    @Override
    public final Object get() {
        return new OrderDetailMapper();
    }

    public static final class Holder {
        public static final ServiceFactoryProvider INSTANCE = new ServiceFactoryProvider();
    }
}
