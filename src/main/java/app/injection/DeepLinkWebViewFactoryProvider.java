/*
 * On each get(), builds a new WebViewFragmentInjectorFactory from the deep link activity
 * component's appComponent and self fields, read at the moment of the call.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkWebViewFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent parentModule;

    public DeepLinkWebViewFactoryProvider(DeepLinkActivityComponent parentModule) {
        this.parentModule = parentModule;
    }

    @Override
    public final Object get() {
        return new WebViewFragmentInjectorFactory(parentModule.appComponent, parentModule.self);
    }
}
