/*
 * Each get() returns a new ModuleInjectorFactory2, made from the card-list component's application
 * component and its self reference.
 */
package app.injection;

public final class ModuleInjectorFactory2Provider implements javax.inject.Provider<Object> {

  public final CardListInjectorComponent module;

  public ModuleInjectorFactory2Provider(CardListInjectorComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new ModuleInjectorFactory2(
        module.appComponent,
        module.self);
  }
}
