/*
 * Each get call returns a new HomeActivityInjectorFactory built from
 * appComponent.applicationComponent, a field read off the stored component when get runs.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeActivityInjectorFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public HomeActivityInjectorFactoryProvider(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new HomeActivityInjectorFactory(appComponent.applicationComponent);
    }
}
