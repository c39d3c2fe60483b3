/*
 * Each get call yields a new DeepLinkDialogInjectorFactory from the stored deep-link component's
 * appComponent and self fields; the result is typed Object, so callers must cast it.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkDialogInjectorFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkDialogInjectorFactoryProvider(
            DeepLinkActivityComponent deepLinkComponent) {
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkDialogInjectorFactory(deepLinkComponent.appComponent, deepLinkComponent.self);
    }
}
