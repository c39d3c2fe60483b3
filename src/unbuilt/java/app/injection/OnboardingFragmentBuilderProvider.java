package app.injection;

import es.a_2;

/**
 * Each get() call returns a new onboarding fragment subcomponent builder under the onboarding
 * activity graph.
 */
public final class OnboardingFragmentBuilderProvider implements a_2<Object> {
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
