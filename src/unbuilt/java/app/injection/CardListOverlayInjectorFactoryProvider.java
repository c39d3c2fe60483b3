/*
 * Each get returns a new CardListOverlayInjectorFactory built from the wrapped component's
 * appComponent and self, binding it to that card-list component.
 */
package app.injection;

public final class CardListOverlayInjectorFactoryProvider implements javax.inject.Provider<Object> {
  public final CardListInjectorComponent provider;

  public CardListOverlayInjectorFactoryProvider(CardListInjectorComponent provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new CardListOverlayInjectorFactory(provider.appComponent, provider.self);
  }
}
