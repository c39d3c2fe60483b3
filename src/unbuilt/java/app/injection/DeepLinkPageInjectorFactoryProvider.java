/*
 * Creates a fresh DeepLinkPageInjectorFactory whenever get is called, passing appComponent and
 * self from the deep-link component held since construction; no instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkPageInjectorFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkPageInjectorFactoryProvider(
            DeepLinkActivityComponent deepLinkComponent) {
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkPageInjectorFactory(deepLinkComponent.appComponent, deepLinkComponent.self);
    }
}
