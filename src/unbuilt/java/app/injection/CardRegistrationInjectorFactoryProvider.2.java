package app.injection;

import javax.inject.Provider;

/**
 * Each get() call builds a new CardRegistrationInjectorFactory2 from the application object held
 * by the component.
 */
public final class CardRegistrationInjectorFactoryProvider implements Provider<Object> {
  public final ApplicationComponent component;

  public CardRegistrationInjectorFactoryProvider(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CardRegistrationInjectorFactory2(component.application);
  }
}
