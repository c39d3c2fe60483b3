/*
 * get() returns a fresh OnboardingFlutterInjectorFactory per call, built from the component's
 * applicationComponent field rather than from the stored component itself, read at the moment
 * get() runs.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies a OnboardingFlutterInjectorFactory on each get(), for the OnboardingFlutterActivity entry of the application's injector map.
 */
public final class OnboardingFlutterInjectorFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public OnboardingFlutterInjectorFactoryProvider(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new OnboardingFlutterInjectorFactory(appComponent.applicationComponent);
    }
}
