package app.injection;

import javax.inject.Provider;

/**
 * Supplies a HomeSheetInjectorFactory on each get(), using the home component as the parent scope.
 */
public final class HomeSheetInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent homeComponent;

    public HomeSheetInjectorFactoryProvider(
            HomeActivitySubcomponent homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public final Object get() {
        return new HomeSheetInjectorFactory(homeComponent.appComponent, homeComponent.selfComponent);
    }
}
