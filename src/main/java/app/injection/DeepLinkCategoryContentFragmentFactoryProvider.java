/*
 * Each get() builds a ModuleInjectorFactory from the deep-link component's appComponent and self
 * fields. The factories are never reused, so every call returns a distinct object sharing those
 * two references.
 */
package app.injection;

/**
 * Supplies a new CategoryContentFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkCategoryContentFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkCategoryContentFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new ModuleInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
