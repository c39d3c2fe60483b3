/*
 * Each get() returns a new AccountSettingDialogInjectorFactory built from the home activity
 * subcomponent's appComponent and selfComponent fields.
 */
package app.injection;

import javax.inject.Provider;

public final class AccountSettingDialogFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent dataModule;

    public AccountSettingDialogFactoryProvider(HomeActivitySubcomponent dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final Object get() {
        return new AccountSettingDialogInjectorFactory(dataModule.appComponent, dataModule.selfComponent);
    }
}
