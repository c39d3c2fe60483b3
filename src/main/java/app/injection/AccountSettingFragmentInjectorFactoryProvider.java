/*
 * Supplies, through the javax.inject Provider interface, a fresh
 * DeepLinkAccountSettingFragmentInjectorFactory on each get call, built from the deep-link
 * component's appComponent and self fields as they stand when get runs.
 */
package app.injection;

import javax.inject.Provider;

public final class AccountSettingFragmentInjectorFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent deepLinkComponent;

    public AccountSettingFragmentInjectorFactoryProvider(
            DeepLinkActivityComponent deepLinkComponent) {
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final Object get() {
        return new DeepLinkAccountSettingFragmentInjectorFactory(deepLinkComponent.appComponent, deepLinkComponent.self);
    }
}
