/*
 * Each get() returns a new ProductDetailInjectorFactory built from the deep link activity
 * component's appComponent and self fields, read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductDetailFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent parentModule;

    public ProductDetailFactoryProvider(DeepLinkActivityComponent parentModule) {
        this.parentModule = parentModule;
    }

    @Override
    public final Object get() {
        return new ProductDetailInjectorFactory(parentModule.appComponent, parentModule.self);
    }
}
