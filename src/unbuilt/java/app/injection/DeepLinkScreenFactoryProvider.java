/*
 * Each get() returns a new DeepLinkScreenInjectorFactory built from the deep link component's
 * application component and its self reference. Every factory stays tied to that component.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkScreenFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent module;

    public DeepLinkScreenFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.module;
        return new DeepLinkScreenInjectorFactory(deepLinkActivityComponent.appComponent, deepLinkActivityComponent.self);
    }
}
