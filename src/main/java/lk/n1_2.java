package lk;

import app.home.MessageResponseMapper;
import dagger.internal.Factory;

/**
 * The message store: each call builds a MessageResponseMapper.
 */
public final class n1_2 implements Factory {
    @Override
    public Object get() {
        return new MessageResponseMapper();
    }

    public static final class a_2 {
        public static final n1_2 a = new n1_2();
    }
}
