/*
 * Injects OnboardingFragment from the application component. The helper sets paymentConfig from
 * the payment-state provider first and then sets the view-model factory.
 */
package app.injection;

import app.onboarding.OnboardingFragment;
import dagger.android.AndroidInjector;

public final class OnboardingMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public OnboardingMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object object) {
    // A wrong type fails with ClassCastException before either field is assigned.
    injectOnboardingFragment((OnboardingFragment) object);
  }

  private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
    // paymentConfig is filled from the same paymentStateProvider that other injectors in this
    // package read.
    instance.paymentConfig = component.paymentStateProvider.get();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    return instance;
  }
}
