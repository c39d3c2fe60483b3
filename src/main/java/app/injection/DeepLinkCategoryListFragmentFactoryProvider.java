/*
 * Makes a new CategoryListFragmentInjectorFactory per get() from the deep-link component's
 * application component and self reference. Repeated calls give separate factories that wrap the
 * same component objects.
 */
package app.injection;

/**
 * Supplies a new CategoryListFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkCategoryListFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkCategoryListFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new CategoryListFragmentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
