/*
 * Each get() returns a new StorageViewSubcomponentFactory, built from the home subcomponent's
 * application component and its selfComponent field.
 */
package app.injection;

public final class StorageViewSubcomponentFactoryProvider implements javax.inject.Provider<Object> {

  public final HomeActivitySubcomponent module;

  public StorageViewSubcomponentFactoryProvider(HomeActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new StorageViewSubcomponentFactory(
        module.appComponent,
        module.selfComponent);
  }
}
