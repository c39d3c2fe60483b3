/*
 * Creates a new DefaultMappingSupplier with no dependencies each time get() runs; InstanceHolder
 * exposes one reusable factory.
 */
package app.di2;

import app.mapping.DefaultMappingSupplier;
import dagger.internal.Factory;

public final class HelperProvider implements Factory {

    @Override
    public final Object get() {
        return new DefaultMappingSupplier();
    }

    public static final class InstanceHolder {
        public static final HelperProvider INSTANCE = new HelperProvider();
    }
}
