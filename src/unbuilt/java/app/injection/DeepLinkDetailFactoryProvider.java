/*
 * Hands out deep-link detail injector factories on demand, built from the one deep-link activity
 * component given at construction.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Returns a fresh factory per call, sharing the deep-link component.
 */
public final class DeepLinkDetailFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent module;

    public DeepLinkDetailFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.module;
        // The result is typed Object, so callers must cast it to use it as a factory.
        return new DeepLinkDetailInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
