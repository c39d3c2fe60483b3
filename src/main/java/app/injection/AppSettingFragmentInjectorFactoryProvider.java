/*
 * Returns a new AppSettingFragmentInjectorFactory on every get call, taking appComponent and self
 * from the stored deep-link component at that moment, so nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class AppSettingFragmentInjectorFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent deepLinkComponent;

    public AppSettingFragmentInjectorFactoryProvider(
            DeepLinkActivityComponent deepLinkComponent) {
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final Object get() {
        return new AppSettingFragmentInjectorFactory(deepLinkComponent.appComponent, deepLinkComponent.self);
    }
}
