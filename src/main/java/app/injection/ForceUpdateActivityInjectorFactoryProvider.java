/*
 * Holds the application component and hands out a new ForceUpdateActivityInjectorFactory on every
 * get(), so repeated lookups never share a factory instance.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies a ForceUpdateActivityInjectorFactory on each get(), for the ForceUpdateActivity entry of the application's injector map.
 */
public final class ForceUpdateActivityInjectorFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public ForceUpdateActivityInjectorFactoryProvider(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // The factory is built from the component's applicationComponent field, not from the
        // component object itself.
        return new ForceUpdateActivityInjectorFactory(appComponent.applicationComponent);
    }
}
