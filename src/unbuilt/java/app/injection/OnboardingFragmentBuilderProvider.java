/*
 * Each get builds a new OnboardingFragmentSubcomponentBuilder from the onboarding activity
 * component's appComponent and onboardingActivityComponent fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingFragmentBuilderProvider implements Provider<Object> {
  public final OnboardingActivityComponent module;

  public OnboardingFragmentBuilderProvider(OnboardingActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new OnboardingFragmentSubcomponentBuilder(
        module.appComponent, module.onboardingActivityComponent);
  }
}
