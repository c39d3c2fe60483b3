/*
 * Returns a new EntityMapper constructed with argument 28 on every get(); InstanceHolder holds the
 * shared factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class NoticeProvider implements Factory {

    @Override
    public final Object get() {
        return new EntityMapper(28);
    }

    public static final class InstanceHolder {
        public static final NoticeProvider INSTANCE = new NoticeProvider();
    }
}
