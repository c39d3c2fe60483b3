/*
 * Keeps one deep-link activity component. get() passes that component's appComponent and self
 * fields into a DeepLinkPageInjectorFactory, which it returns as Object.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Each get() creates a new factory bound to the deep-link component.
 */
public final class DeepLinkPageFactoryProvider implements Provider<Object> {
    /**
     * Set once in the constructor and shared by every factory.
     */
    public final DeepLinkActivityComponent module;

    public DeepLinkPageFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.module;
        return new DeepLinkPageInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
