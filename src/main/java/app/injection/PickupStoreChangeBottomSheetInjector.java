/*
 * Fills a PickupStoreChangeBottomSheet's three fields: the navigator from the hosting
 * DeepLinkActivityComponent, a view-model factory from the ApplicationComponent helper, and a
 * newly made DebouncedFlag.
 */
package app.injection;

import app.settings.DebouncedFlag;
import catalogue.ui.dialog.PickupStoreChangeBottomSheet;
import dagger.android.AndroidInjector;

public final class PickupStoreChangeBottomSheetInjector implements AndroidInjector<PickupStoreChangeBottomSheet> {
  public final ApplicationComponent appComponent;

  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public PickupStoreChangeBottomSheetInjector(ApplicationComponent appComponent,
      DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public void inject(PickupStoreChangeBottomSheet instance) {
    instance.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    // Constructed directly rather than obtained from a provider, so each injected bottom sheet
    // gets a distinct flag.
    instance.doubleClickPreventer = new DebouncedFlag();
  }
}
