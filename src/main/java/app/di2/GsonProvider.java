package app.di2;

import app.provider.HomeStylingMapper;
import vo.b_2;

/**
 * Despite its name, this provider returns a new HomeStylingMapper on each call.
 */
public final class GsonProvider implements b_2 {
    @Override
    public Object get() {
        return new HomeStylingMapper();
    }

    public static final class SingletonHolder {
        public static final GsonProvider INSTANCE = new GsonProvider();
    }
}
