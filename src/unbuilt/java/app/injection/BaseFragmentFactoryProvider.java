/*
 * Each get() builds a new BaseFragmentInjectorFactory from the deep link activity component's
 * appComponent and self fields, read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class BaseFragmentFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent parentModule;

    public BaseFragmentFactoryProvider(DeepLinkActivityComponent parentModule) {
        this.parentModule = parentModule;
    }

    @Override
    public final Object get() {
        return new BaseFragmentInjectorFactory(parentModule.appComponent, parentModule.self);
    }
}
