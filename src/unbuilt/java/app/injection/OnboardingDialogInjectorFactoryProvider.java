/*
 * Returns a new OnboardingDialogInjectorFactory on each get call, built from the onboarding
 * component's component and self fields; here the first argument comes from a field named
 * component.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingDialogInjectorFactoryProvider implements Provider<Object> {
    public final OnboardingActivityComponent onboardingComponent;

    public OnboardingDialogInjectorFactoryProvider(
            OnboardingActivityComponent onboardingComponent) {
        this.onboardingComponent = onboardingComponent;
    }

    @Override
    public final Object get() {
        return new OnboardingDialogInjectorFactory(onboardingComponent.component, onboardingComponent.self);
    }
}
