package app.injection;

import javax.inject.Provider;

/**
 * Returns a new FlutterHostFragmentInjectorFactory on each get(), tied to the home subcomponent.
 */
public final class StorageFactory implements Provider<Object> {
  public final HomeActivitySubcomponent storageModule;

  public StorageFactory(HomeActivitySubcomponent storageModule) {

    this.storageModule = storageModule;

  }

  @Override
  public final Object get() {
    return new FlutterHostFragmentInjectorFactory(storageModule.appComponent, storageModule.selfComponent);
  }
}
