/*
 * get() reads the held component's applicationComponent field each time and wraps it in a new
 * StartupActivityInjectorFactory; no factory is cached, so every call returns a distinct one.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies a StartupActivityInjectorFactory on each get(), for the launcher's entry in the
 * application's injector map.
 */
public final class StartupActivityInjectorFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public StartupActivityInjectorFactoryProvider(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new StartupActivityInjectorFactory(appComponent.applicationComponent);
    }
}
