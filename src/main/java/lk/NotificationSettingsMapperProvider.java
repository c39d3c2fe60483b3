/*
 * A stateless factory whose get() creates a new EntityMapper(4) on each call; the nested holder
 * keeps one shared factory instance.
 */
package lk;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

/**
 * The device settings store: each call builds the entity mapper for the notification settings response (kind 4).
 */
public final class NotificationSettingsMapperProvider implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(4);
    }

    public static final class a_2 {
        public static final NotificationSettingsMapperProvider a = new NotificationSettingsMapperProvider();
    }
}
