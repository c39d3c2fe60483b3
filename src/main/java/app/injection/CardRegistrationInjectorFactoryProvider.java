/*
 * Each get() returns a new CardRegistrationInjectorFactory, made from the deep-link component's
 * application component and its self reference.
 */
package app.injection;

public final class CardRegistrationInjectorFactoryProvider implements javax.inject.Provider<Object> {

  public final DeepLinkActivityComponent module;

  public CardRegistrationInjectorFactoryProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CardRegistrationInjectorFactory(
        module.appComponent,
        module.self);
  }
}
