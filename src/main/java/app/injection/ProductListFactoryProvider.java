/*
 * Builds a new DeepLinkProductListInjectorFactory on each get(), using the deep link activity
 * component's appComponent and self fields as they are at that moment.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductListFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent parentModule;

    public ProductListFactoryProvider(DeepLinkActivityComponent parentModule) {
        this.parentModule = parentModule;
    }

    @Override
    public final Object get() {
        return new DeepLinkProductListInjectorFactory(parentModule.appComponent, parentModule.self);
    }
}
