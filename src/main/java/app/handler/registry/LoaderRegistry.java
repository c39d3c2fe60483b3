/*
 * Keeps a list of class-to-ResourceEncoder entries and looks one up by class, with earlier entries
 * winning when several match.
 */
package app.handler.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

public final class LoaderRegistry {

    public final ArrayList<LoaderEntry<?>> entries = new ArrayList();

    /** Returns the loader of the first entry whose type accepts the given class, or null. */
    @SuppressWarnings("unchecked")
    public final synchronized <Z> ResourceEncoder<Z> getLoader(Class<Z> type) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            LoaderEntry<?> entry = entries.get(i);
            // An entry matches when its type is the requested class or a supertype of it, so an
            // entry for Object.class accepts every request; list order decides ties.
            if (entry.type.isAssignableFrom(type)) {
                return (ResourceEncoder<Z>) entry.loader;
            }
        }
        return null;
    }

    public static final class LoaderEntry<T> {

        public final Class<T> type;
        public final ResourceEncoder<T> loader;

        public LoaderEntry(Class<T> type, ResourceEncoder<T> loader) {
            super();
            this.type = type;
            this.loader = loader;
        }
    }
}
