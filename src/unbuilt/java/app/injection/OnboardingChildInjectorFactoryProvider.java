/*
 * Each get() returns a new OnboardingChildInjectorFactory built from the activity and
 * selfComponent fields of the onboarding component given at construction, read at call time rather
 * than when the provider is created.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingChildInjectorFactoryProvider implements Provider<Object> {
    public final OnboardingActivityComponent component;

    public OnboardingChildInjectorFactoryProvider(OnboardingActivityComponent onboardingActivityComponent) {
        this.component = onboardingActivityComponent;
    }

    @Override
    public final Object get() {
        return new OnboardingChildInjectorFactory(this.component.activity, this.component.selfComponent);
    }
}
