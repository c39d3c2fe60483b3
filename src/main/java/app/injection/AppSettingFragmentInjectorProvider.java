/*
 * Builds the AppSetting screen's injector factory from the home subcomponent's graphs.
 */
package app.injection;

/**
 * Supplies a new AppSettingFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class AppSettingFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public AppSettingFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        // Reads appComponent and selfComponent on each get, so both must be set on the
        // subcomponent before the first call.
        return new StorageActivitySubcomponentFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
