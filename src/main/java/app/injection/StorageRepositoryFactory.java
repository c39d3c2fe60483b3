package app.injection;

import javax.inject.Provider;

/**
 * Returns a new HomeSortFragmentInjectorFactory on each get(), tied to the home subcomponent.
 */
public final class StorageRepositoryFactory implements Provider<Object> {
  public final HomeActivitySubcomponent storageModule;

  public StorageRepositoryFactory(HomeActivitySubcomponent storageModule) {

    this.storageModule = storageModule;

  }

  @Override
  public final Object get() {
    return new HomeSortFragmentInjectorFactory(storageModule.appComponent, storageModule.selfComponent);
  }
}
