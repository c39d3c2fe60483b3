/*
 * Dependency-free factory: every get() returns a new MembershipBannerMapper, and InstanceHolder
 * keeps one shared factory.
 */
package app.di2;

import app.home2.MembershipBannerMapper;
import dagger.internal.Factory;

public final class EmptyInstanceProvider implements Factory {

    @Override
    public Object get() {
        return new MembershipBannerMapper();
    }

    public static final class InstanceHolder {
        public static final EmptyInstanceProvider INSTANCE = new EmptyInstanceProvider();
    }
}
