/*
 * Injects a PickupStoreChangeBottomSheet with a navigator from the home component's
 * createNavigator(), a view-model factory from the application component, and a new DebouncedFlag.
 * StorageDialogSubcomponentFactory.create returns this injector.
 */
package app.injection;

import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import catalogue.ui.dialog.PickupStoreChangeBottomSheet;

public final class StorageCacheInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent storageModule;

  public StorageCacheInjectorFactory(ApplicationComponent component,
      HomeActivitySubcomponent storageModule) {

    this.component = component;
    this.storageModule = storageModule;

  }

  @Override
  public final void inject(Object instance) {
    PickupStoreChangeBottomSheet sheet = (PickupStoreChangeBottomSheet) instance;
    sheet.navigator = storageModule.createNavigator();
    sheet.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // A new flag on each inject gives every sheet its own DebouncedFlag object.
    sheet.doubleClickPreventer = new DebouncedFlag();
  }
}
