/*
 * Creates a StorageCacheInjectorFactory for a PickupStoreChangeBottomSheet, handing on the
 * application and home components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import catalogue.ui.dialog.PickupStoreChangeBottomSheet;
import java.util.Objects;

public final class StorageDialogSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent storageModule;

  public StorageDialogSubcomponentFactory(ApplicationComponent component,
      HomeActivitySubcomponent storageModule) {

    this.component = component;
    this.storageModule = storageModule;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null argument throws NullPointerException and another type throws ClassCastException, so
    // the injector is built only for a real sheet.
    Objects.requireNonNull((PickupStoreChangeBottomSheet) instance);
    return new StorageCacheInjectorFactory(component, storageModule);
  }
}
