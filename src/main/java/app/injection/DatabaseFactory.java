package app.injection;

import javax.inject.Provider;

/**
 * Returns a new HomeFragmentInjectorFactory on each get(), tied to the home subcomponent.
 */
public final class DatabaseFactory implements Provider<Object> {
  public final HomeActivitySubcomponent storageModule;

  public DatabaseFactory(HomeActivitySubcomponent storageModule) {

    this.storageModule = storageModule;

  }

  @Override
  public final Object get() {
    return new HomeFragmentInjectorFactory(storageModule.appComponent, storageModule.selfComponent);
  }
}
