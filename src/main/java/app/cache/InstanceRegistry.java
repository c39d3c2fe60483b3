/*
 * Holds a volatile static instance slot and an untyped HashMap of entries that starts empty.
 */
package app.cache;

import java.util.HashMap;

public final class InstanceRegistry {
    public static volatile InstanceRegistry instance;
    public final HashMap entries;

    public InstanceRegistry() {
        this.entries = new HashMap();
    }
}
