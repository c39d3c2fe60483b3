/*
 * Each get builds a new Onboarding2_OnboardingSubcomponentBuilder from the home subcomponent's
 * appComponent and selfComponent; no builder is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingBuilderProvider implements Provider<Object> {
  public final HomeActivitySubcomponent module;

  public OnboardingBuilderProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new Onboarding2_OnboardingSubcomponentBuilder(
        module.appComponent, module.selfComponent);
  }
}
