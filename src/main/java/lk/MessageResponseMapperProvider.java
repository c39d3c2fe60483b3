/*
 * A stateless factory: get() returns a new MessageResponseMapper each time, and the holder keeps a
 * single shared factory.
 */
package lk;

import app.home.MessageResponseMapper;
import dagger.internal.Factory;

/**
 * The message store: each call builds a MessageResponseMapper.
 */
public final class MessageResponseMapperProvider implements Factory {
    @Override
    public Object get() {
        return new MessageResponseMapper();
    }

    public static final class a_2 {
        public static final MessageResponseMapperProvider a = new MessageResponseMapperProvider();
    }
}
