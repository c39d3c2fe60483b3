/*
 * Supplies a new DeepLinkSheetInjectorFactory for every get call, using the appComponent and self
 * fields of the stored deep-link component, read at that time.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkSheetInjectorFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkSheetInjectorFactoryProvider(
            DeepLinkActivityComponent deepLinkComponent) {
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkSheetInjectorFactory(deepLinkComponent.appComponent, deepLinkComponent.self);
    }
}
