package app.injection;

import es.a_2;

/**
 * Each get() call builds a new CardRegistrationActivityInjectorFactory from the application object held
 * by the component.
 */
public final class CardRegistrationActivityInjectorFactoryProvider implements a_2<Object> {
  public final ApplicationComponent component;

  public CardRegistrationActivityInjectorFactoryProvider(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CardRegistrationActivityInjectorFactory(component.applicationComponent);
  }
}
