/*
 * Each get call creates an OnboardingPageInjectorFactory from the stored onboarding component's
 * component and self fields, read at call time, so no factory is kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingPageInjectorFactoryProvider implements Provider<Object> {
    public final OnboardingActivityComponent onboardingComponent;

    public OnboardingPageInjectorFactoryProvider(
            OnboardingActivityComponent onboardingComponent) {
        this.onboardingComponent = onboardingComponent;
    }

    @Override
    public final Object get() {
        return new OnboardingPageInjectorFactory(onboardingComponent.component, onboardingComponent.self);
    }
}
