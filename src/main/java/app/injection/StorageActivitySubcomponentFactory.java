/*
 * Creates a StorageConnectivityInjectorFactory for an AppSettingFragment, forwarding the
 * application and home components so the injector can take the navigator from the home component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.settings2.AppSettingFragment;

public final class StorageActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent storageModule;

  public StorageActivitySubcomponentFactory(ApplicationComponent component,
      HomeActivitySubcomponent storageModule) {

    this.component = component;
    this.storageModule = storageModule;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null or non-AppSettingFragment instance throws here, before the injector is built.
    Objects.requireNonNull((AppSettingFragment) instance);
    return new StorageConnectivityInjectorFactory(component, storageModule);
  }
}
