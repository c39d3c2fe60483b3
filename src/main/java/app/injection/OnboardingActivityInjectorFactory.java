/*
 * Confirms that the instance is a non-null OnboardingActivity and returns an
 * OnboardingActivityInjector over the application component.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import com.quamenix.uqpay.screens.onboarding.OnboardingActivity;
import dagger.android.AndroidInjector;

public final class OnboardingActivityInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public OnboardingActivityInjectorFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // The activity is not stored; only its type and that it is not null are checked.
    checkNotNull((OnboardingActivity) instance);
    return new OnboardingActivityInjector(component);
  }
}
