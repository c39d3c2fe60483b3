/*
 * get() returns a new OrderDetailMapper each call; the holder keeps one instance of this
 * field-less factory.
 */
package lk;

import app.orders.OrderDetailMapper;
import dagger.internal.Factory;

/**
 * The order detail store: each call builds an OrderDetailMapper.
 */
public final class OrderDetailMapperProvider implements Factory {
    @Override
    public Object get() {
        return new OrderDetailMapper();
    }

    public static final class a_2 {
        public static final OrderDetailMapperProvider a = new OrderDetailMapperProvider();
    }
}
