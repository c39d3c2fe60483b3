/*
 * Connects the deep-link component to SortFragment injection through a SortInjectorFactory
 * returned as a plain Object.
 */
package app.injection;

/**
 * Supplies a new SortFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkSortFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkSortFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // A null component passes the constructor and throws NullPointerException here on first
        // use.
        return new SortInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
