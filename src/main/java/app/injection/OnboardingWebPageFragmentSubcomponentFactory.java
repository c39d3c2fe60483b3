/*
 * Produces the member injector for a WebPageFragment hosted by the onboarding activity.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.models.WebPageFragment;

public final class OnboardingWebPageFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public OnboardingWebPageFragmentSubcomponentFactory(ApplicationComponent appComponent, OnboardingActivityInjector onboardingActivityComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null instance.
    ((WebPageFragment) instance).getClass();
    // Only the application component reaches the injector. A wrong type fails the cast with
    // ClassCastException, and each call returns a new injector.
    return new WebPageFragmentMembersInjector(appComponent);
  }
}
