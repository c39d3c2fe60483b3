/*
 * Each get call builds a new OnboardingFragmentInjectorFactory from the held
 * OnboardingActivityInjector's appComponent and self fields. Every factory returned is therefore
 * bound to that one onboarding injector.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingFragmentInjectorFactoryProvider implements Provider<Object> {
  public final OnboardingActivityInjector onboardingActivityComponent;

  public OnboardingFragmentInjectorFactoryProvider(OnboardingActivityInjector onboardingActivityComponent) {
    this.onboardingActivityComponent = onboardingActivityComponent;
  }

  @Override
  public Object get() {
    return new OnboardingFragmentInjectorFactory(
        onboardingActivityComponent.appComponent,
            onboardingActivityComponent.self);
  }
}
