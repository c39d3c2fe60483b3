/*
 * Connects the deep-link component to SearchFilterDialog injection, handing out a
 * DeepLinkSearchFilterDialogSubcomponentFactory typed as Object.
 */
package app.injection;

/**
 * Supplies a new SearchFilterDialog injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkSearchFilterDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkSearchFilterDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // The stored component is dereferenced only here, so a null one fails on the first get()
        // rather than in the constructor.
        return new DeepLinkSearchFilterDialogSubcomponentFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
