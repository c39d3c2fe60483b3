/*
 * Connects the deep-link component to SingleFilterFragment injection, handing out
 * SingleFilterFragmentInjectorFactory instances typed as Object.
 */
package app.injection;

/**
 * Supplies a new SingleFilterFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkSingleFilterFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkSingleFilterFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Each call rereads the component's appComponent and self, so nothing from an earlier call
        // is reused.
        return new SingleFilterFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
