/*
 * Each get call returns a new HomeFragmentInjectorFactory built from the home subcomponent's
 * appComponent and selfComponent fields, which are read at call time rather than at construction.
 */
package app.injection;

public final class HomeFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public HomeFragmentInjectorFactoryProvider(HomeActivitySubcomponent component) {
        this.homeActivitySubcomponent = component;
    }

    @Override
    public Object get() {
        return new HomeFragmentInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
