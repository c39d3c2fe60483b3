/*
 * Supplies deep-link content injector factories on demand from one deep-link activity component
 * fixed at construction.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new factory bound to the deep-link component.
 */
public final class DeepLinkContentFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent module;

    public DeepLinkContentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.module;
        // The component's fields are read on each call, and a null component fails here with
        // NullPointerException.
        return new DeepLinkContentInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
