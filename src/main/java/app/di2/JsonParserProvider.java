/*
 * Dagger factory that creates a new Gson JsonParser for each get(), reachable through the Holder
 * singleton.
 */
package app.di2;

import com.google.gson.JsonParser;
import dagger.internal.Factory;

public final class JsonParserProvider implements Factory {
    @Override
    public final Object get() {
        return new JsonParser();
    }

    public static final class Holder {
        public static final JsonParserProvider INSTANCE = new JsonParserProvider();
    }
}
