/*
 * Connects the deep-link component to PermissionFragment injection; get() returns a
 * PermissionInjectorFactory typed only as Object.
 */
package app.injection;

/**
 * Supplies a new PermissionFragment injector factory on each get(), bound to this DeepLinkActivityComponent.
 */
public final class DeepLinkPermissionFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkPermissionFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // Dereferences the stored component on each call, so a null component surfaces as
        // NullPointerException here.
        return new PermissionInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
