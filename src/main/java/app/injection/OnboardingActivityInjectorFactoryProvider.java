/*
 * Returns a new OnboardingActivityInjectorFactory on every get call, built from the
 * applicationComponent field read off the stored ApplicationComponent at that moment.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingActivityInjectorFactoryProvider implements Provider<Object> {
    public final ApplicationComponent appComponent;

    public OnboardingActivityInjectorFactoryProvider(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new OnboardingActivityInjectorFactory(appComponent.applicationComponent);
    }
}
