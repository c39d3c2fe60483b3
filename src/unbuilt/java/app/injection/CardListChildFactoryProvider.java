/*
 * Each get() call wraps the card-list component's appComponent and self fields in a fresh
 * CardListChildFactory; no factory is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class CardListChildFactoryProvider implements Provider<Object> {
  public final CardListInjectorComponent component;

  public CardListChildFactoryProvider(CardListInjectorComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new CardListChildFactory(component.appComponent, component.self);
  }
}
