/*
 * On every get(), wraps the deep-link component's appComponent and self fields in a new
 * CategoryFragmentInjectorFactory. Nothing is stored, so each caller gets its own factory over the
 * shared components.
 */
package app.injection;


/**
 * Supplies a new CategoryFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkCategoryTopFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkCategoryTopFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new CategoryFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
