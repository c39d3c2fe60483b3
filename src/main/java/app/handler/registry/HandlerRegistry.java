/*
 * Holds an ordered, publicly mutable list of entries, each pairing a class with a Glide Encoder
 * for that class; no lookup logic is defined here.
 */
package app.handler.registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class HandlerRegistry {

    public final ArrayList<HandlerEntry<?>> entries = new ArrayList();

    public static final class HandlerEntry<T> {

        public final Class<T> type;
        public final Encoder<T> handler;

        public HandlerEntry(Class<T> type, Encoder<T> handler) {
            super();
            this.type = type;
            this.handler = handler;
        }
    }
}
