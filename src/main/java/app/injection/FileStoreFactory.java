package app.injection;

import javax.inject.Provider;

/**
 * Returns a new HomeFlutterNavigationFragmentInjectorFactory on each get(), tied to the home subcomponent.
 */
public final class FileStoreFactory implements Provider<Object> {
  public final HomeActivitySubcomponent storageModule;

  public FileStoreFactory(HomeActivitySubcomponent storageModule) {

    this.storageModule = storageModule;

  }

  @Override
  public final Object get() {
    return new HomeFlutterNavigationFragmentInjectorFactory(storageModule.appComponent, storageModule.selfComponent);
  }
}
