/*
 * A field-less factory: get() allocates a new EntityMapper(3) on every call, and the nested holder
 * keeps one shared factory instance.
 */
package lk;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

/**
 * The device consent store: each call builds the entity mapper for the consent settings response (kind 3).
 */
public final class ConsentSettingsMapperProvider implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(3);
    }

    public static final class a_2 {
        public static final ConsentSettingsMapperProvider a = new ConsentSettingsMapperProvider();
    }
}
