/*
 * Builds a new OnboardingSheetInjectorFactory whenever get runs, handing it the component and self
 * fields of the onboarding component supplied at construction.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingSheetInjectorFactoryProvider implements Provider<Object> {
    public final OnboardingActivityComponent onboardingComponent;

    public OnboardingSheetInjectorFactoryProvider(
            OnboardingActivityComponent onboardingComponent) {
        this.onboardingComponent = onboardingComponent;
    }

    @Override
    public final Object get() {
        return new OnboardingSheetInjectorFactory(onboardingComponent.component, onboardingComponent.self);
    }
}
