package lk;

import app.orders.OrderDetailMapper;
import dagger.internal.Factory;

/**
 * The order detail store: each call builds an OrderDetailMapper.
 */
public final class r1_2 implements Factory {
    @Override
    public Object get() {
        return new OrderDetailMapper();
    }

    public static final class a_2 {
        public static final r1_2 a = new r1_2();
    }
}
