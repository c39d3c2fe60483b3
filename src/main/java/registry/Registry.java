/*
 * Holds one static, mutable integer-to-integer map; the private constructor keeps the class from
 * being instantiated.
 */
package registry;

import java.util.HashMap;

/** The shared id table that the merged click handler (app.settings.ClickHandler) reads on its default case. */
public final class Registry {
    public static final HashMap<Integer, Integer> ENTRIES = new HashMap<>();

    private Registry() {
    }
}
