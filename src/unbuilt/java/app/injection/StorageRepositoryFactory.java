package app.injection;

import javax.inject.Provider;

/**
 * Returns a new StorageDaoFactory on each get(), tied to the home subcomponent.
 */
public final class StorageRepositoryFactory implements Provider<Object> {
  public final HomeActivitySubcomponent storageModule;

  public StorageRepositoryFactory(HomeActivitySubcomponent storageModule) {

    this.storageModule = storageModule;

  }

  @Override
  public final Object get() {
    return new StorageDaoFactory(storageModule.appComponent, storageModule.selfComponent);
  }
}
