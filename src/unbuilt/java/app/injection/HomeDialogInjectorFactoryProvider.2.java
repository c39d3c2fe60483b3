package app.injection;

import javax.inject.Provider;

/**
 * Supplies a HomeDialogInjectorFactory on each get(), built from the home component's app and self
 * references.
 */
public final class HomeDialogInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent homeComponent;

    public HomeDialogInjectorFactoryProvider(
            HomeActivitySubcomponent homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public final Object get() {
        return new HomeDialogInjectorFactory(homeComponent.appComponent, homeComponent.selfComponent);
    }
}
