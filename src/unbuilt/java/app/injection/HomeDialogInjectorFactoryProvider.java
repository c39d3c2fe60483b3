/*
 * Each get call builds a new HomeDialogInjectorFactory from the home subcomponent's appComponent
 * and selfComponent fields, which are read at call time.
 */
package app.injection;

public final class HomeDialogInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public HomeDialogInjectorFactoryProvider(HomeActivitySubcomponent component) {
        this.homeActivitySubcomponent = component;
    }

    @Override
    public Object get() {
        return new HomeDialogInjectorFactory(homeActivitySubcomponent.appComponent, homeActivitySubcomponent.selfComponent);
    }
}
