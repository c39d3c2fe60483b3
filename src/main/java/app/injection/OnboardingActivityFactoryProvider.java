/*
 * Creates a new OnboardingActivityInjectorFactory on every get() call, passing it the
 * applicationComponent field read from the held ApplicationComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingActivityFactoryProvider implements Provider<Object> {
  public final ApplicationComponent component;

  public OnboardingActivityFactoryProvider(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new OnboardingActivityInjectorFactory(component.applicationComponent);
  }
}
