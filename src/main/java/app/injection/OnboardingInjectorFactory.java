/*
 * Makes injectors for OnboardingFragment. create checks the fragment's type and non-nullness, then
 * returns a new OnboardingMembersInjector that holds the application component.
 */
package app.injection;

import app.onboarding.OnboardingFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class OnboardingInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public OnboardingInjectorFactory(ApplicationComponent component, OnboardingActivityInjector module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object object) {
    OnboardingFragment onboardingFragment = (OnboardingFragment) object;
    // A null argument passes the cast and is rejected here with NullPointerException.
    Objects.requireNonNull(onboardingFragment);
    return new OnboardingMembersInjector(component);
  }
}
