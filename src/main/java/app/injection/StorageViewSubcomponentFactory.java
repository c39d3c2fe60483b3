/*
 * Creates a StorageSyncInjectorFactory for a MessageListFragment from the application and home
 * components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import message.MessageListFragment;

public final class StorageViewSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent storageModule;

  public StorageViewSubcomponentFactory(ApplicationComponent component,
      HomeActivitySubcomponent storageModule) {

    this.component = component;
    this.storageModule = storageModule;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null or non-MessageListFragment instance throws here, so create returns an injector only
    // for a MessageListFragment.
    Objects.requireNonNull((MessageListFragment) instance);
    return new StorageSyncInjectorFactory(component, storageModule);
  }
}
