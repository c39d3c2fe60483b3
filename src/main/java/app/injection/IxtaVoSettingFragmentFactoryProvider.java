/*
 * On each get(), builds a new HomeIxtaVoSettingFragmentInjectorFactory from the home activity
 * subcomponent's appComponent and selfComponent fields, read at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class IxtaVoSettingFragmentFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent dataModule;

    public IxtaVoSettingFragmentFactoryProvider(HomeActivitySubcomponent dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final Object get() {
        return new HomeIxtaVoSettingFragmentInjectorFactory(dataModule.appComponent, dataModule.selfComponent);
    }
}
