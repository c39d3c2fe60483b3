package app.handler.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Entries grouped by a key string. Keys keep the order in which they were first requested.
 *
 * All methods are synchronized.
 */
public final class TypedRegistry {

    public final ArrayList<String> keys = new ArrayList();
    public final HashMap<String, List<KeyedEntry<?, ?>>> entriesByKey = new HashMap();

    /**
     * Registers the key on first use, so getOutputTypes visits keys in first-request order; the
     * returned list is live and shared.
     */
    public final synchronized List<KeyedEntry<?, ?>> getOrCreateEntries(String key) {
        // A linear scan, so the cost grows with the number of keys; it keeps each key only once.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<KeyedEntry<?, ?>> entries = entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(key, entries);
        }
        return entries;
    }

    /**
     * Collects, without duplicates, the output types of entries that accept the given input type
     * and whose output type fits the requested one.
     */
    public final synchronized ArrayList<Class<?>> getOutputTypes(Class<?> inputType, Class<?> outputType) {
        ArrayList<Class<?>> result = new ArrayList<>();
        // Iterating keys rather than the map gives a stable order; a key with no list is skipped.
        for (String key : keys) {
            List<KeyedEntry<?, ?>> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (KeyedEntry<?, ?> entry : entries) {
                // The entry must accept inputType and produce a subtype of outputType; for
                // example, an entry Object to String matches the request (Integer, CharSequence).
                if (entry.inputType.isAssignableFrom(inputType)
                        && outputType.isAssignableFrom(entry.outputType)
                        && !result.contains(entry.outputType)) {
                    result.add(entry.outputType);
                }
            }
        }
        return result;
    }

    /**
     * Keyed entry: maps from input type to output type, with a concrete converter function.
     */
    public static final class KeyedEntry<T, R> {

        public final Class<T> inputType;
        public final Class<R> outputType;
        public final ResourceDecoder<T, R> converter;

        public KeyedEntry(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> converter) {
            super();
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }
    }
}
