package app.injection;

import javax.inject.Provider;

/**
 * Returns a new StorageBuilderFactory on each get(), tied to the home subcomponent.
 */
public final class StorageFactory implements Provider<Object> {
  public final HomeActivitySubcomponent storageModule;

  public StorageFactory(HomeActivitySubcomponent storageModule) {

    this.storageModule = storageModule;

  }

  @Override
  public final Object get() {
    return new StorageBuilderFactory(storageModule.appComponent, storageModule.selfComponent);
  }
}
