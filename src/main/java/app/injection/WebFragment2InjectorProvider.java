/*
 * Each get() hands the home subcomponent's appComponent and selfComponent, read at call time, to a
 * new WebFragmentInjectorFactory; no factory is kept between calls.
 */
package app.injection;

/**
 * Supplies a new WebFragment2 injector factory on each get(), bound to this home subcomponent.
 */
public final class WebFragment2InjectorProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public WebFragment2InjectorProvider(HomeActivitySubcomponent homeActivitySubcomponent) {
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final Object get() {
        return new WebFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
