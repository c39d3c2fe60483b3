/*
 * Builds a fresh DeepLinkStoreFilterDialogInjectorFactory on each get call from the appComponent
 * and self fields of the stored deep-link component, read at call time; the Object return type
 * leaves callers to cast the result.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkStoreFilterDialogInjectorFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkStoreFilterDialogInjectorFactoryProvider(
            DeepLinkActivityComponent deepLinkComponent) {
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkStoreFilterDialogInjectorFactory(deepLinkComponent.appComponent, deepLinkComponent.self);
    }
}
