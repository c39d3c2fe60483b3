/*
 * A field-less Dagger factory. get() returns a new Gson with default settings, which is
 * thread-safe to share.
 */
package lk;

import com.google.gson.Gson;
import dagger.internal.Factory;

/**
 * The shared JSON parser: each call builds a plain Gson.
 */
public final class GsonProvider implements Factory {
    @Override
    public Object get() {
        return new Gson();
    }

    public static final class a_2 {
        public static final GsonProvider a = new GsonProvider();
    }
}
