/*
 * Each get() returns a new NetworkRequestSubcomponentFactory over the deep-link component's
 * appComponent and self fields. Nothing is reused between calls, so every factory is distinct but
 * wraps the same component objects.
 */
package app.injection;

/**
 * Supplies a new FlutterSingleContainerFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkFlutterSingleContainerFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkFlutterSingleContainerFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new NetworkRequestSubcomponentFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
