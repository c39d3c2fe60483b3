/*
 * On each get(), the home subcomponent's appComponent and selfComponent are read and passed to a
 * new VideoSettingInjectorFactory, so no factory is shared between calls.
 */
package app.injection;

/**
 * Supplies a new VideoSettingFragment injector factory on each get(), bound to this home subcomponent.
 */
public final class VideoSettingFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public VideoSettingFragmentInjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new VideoSettingInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
