/*
 * Lets an injector map build the WebViewFragment factory lazily from one
 * DeepLinkActivityComponent; nothing is cached, so every get() returns a distinct factory over the
 * same component.
 */
package app.injection;

/**
 * Supplies a new WebViewFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkWebViewFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkWebViewFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // appComponent and self are read from the component at each call, not captured when this
        // provider is built.
        return new WebViewFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
