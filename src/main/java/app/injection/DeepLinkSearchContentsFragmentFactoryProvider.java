/*
 * Connects the deep-link component to SearchContentsFragment injection through a
 * SearchContentsInjectorFactory returned as Object.
 */
package app.injection;

/**
 * Supplies a new SearchContentsFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkSearchContentsFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkSearchContentsFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Reads appComponent and self afresh on every call; callers must cast the Object result to
        // the factory type.
        return new SearchContentsInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
