/*
 * Each get() creates a FlutterHostInjectorFactory from the deep-link component's appComponent and
 * self fields. No instance is kept, so every call yields a new factory sharing those two
 * components.
 */
package app.injection;

/**
 * Supplies a new FlutterHostFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkFlutterHostFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkFlutterHostFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new FlutterHostInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
