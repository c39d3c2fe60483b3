/*
 * Each get() returns a new HomeTabSubcomponentFactory, made from the home subcomponent's
 * application component and its selfComponent field.
 */
package app.injection;

public final class HomeTabSubcomponentFactoryProvider implements javax.inject.Provider<Object> {

  public final HomeActivitySubcomponent module;

  public HomeTabSubcomponentFactoryProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new HomeTabSubcomponentFactory(
        module.appComponent,
        module.selfComponent);
  }
}
