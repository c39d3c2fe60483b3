/*
 * Builds, per get(), a FlutterNavigationFragmentInjectorFactory from the deep-link component's
 * application component and self reference. Factories are not cached, so each call returns a
 * distinct object over the same two components.
 */
package app.injection;

/**
 * Supplies a new FlutterNavigationFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkFlutterNavigationFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkFlutterNavigationFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new FlutterNavigationFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
