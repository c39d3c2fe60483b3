package app.injection;

import es.a_2;

/**
 * Each get() call builds a new CardRegistrationInjectorFactory2 from the application object held
 * by the component.
 */
public final class CardRegistrationInjectorFactoryProvider implements a_2<Object> {
  public final ApplicationComponent component;

  public CardRegistrationInjectorFactoryProvider(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CardRegistrationInjectorFactory2(component.application);
  }
}
