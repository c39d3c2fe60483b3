/*
 * Provides ModelChangeDialog injector factories for the deep-link scope; the factory it builds
 * keeps only the application component.
 */
package app.injection;

/**
 * Supplies a new ModelChangeDialog injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkModelChangeDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkModelChangeDialogFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // A null component passed to the constructor is only detected here, as a
        // NullPointerException on the first get().
        return new DeepLinkModelChangeDialogInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
