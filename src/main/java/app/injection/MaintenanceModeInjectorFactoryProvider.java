/*
 * Holds the application component and hands a fresh MaintenanceModeInjectorFactory to each get()
 * caller, so lookups for MaintenanceModeActivity never share a factory instance.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies a MaintenanceModeInjectorFactory on each get(), for the MaintenanceModeActivity entry of the application's injector map.
 */
public final class MaintenanceModeInjectorFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public MaintenanceModeInjectorFactoryProvider(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // Built from the component's applicationComponent field rather than from the component
        // object itself.
        return new MaintenanceModeInjectorFactory(appComponent.applicationComponent);
    }
}
