package app.injection;

import javax.inject.Provider;

/**
 * Returns a new DatabaseSubcomponentFactory on each get(), tied to the home subcomponent.
 */
public final class DatabaseFactory implements Provider<Object> {
  public final HomeActivitySubcomponent storageModule;

  public DatabaseFactory(HomeActivitySubcomponent storageModule) {

    this.storageModule = storageModule;

  }

  @Override
  public final Object get() {
    return new DatabaseSubcomponentFactory(storageModule.appComponent, storageModule.selfComponent);
  }
}
