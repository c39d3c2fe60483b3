/*
 * Each get() returns a new CouponInjectorFactory built from the deep link activity component's
 * appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class CouponFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent parentModule;

    public CouponFactoryProvider(DeepLinkActivityComponent parentModule) {
        this.parentModule = parentModule;
    }

    @Override
    public final Object get() {
        return new CouponInjectorFactory(parentModule.appComponent, parentModule.self);
    }
}
