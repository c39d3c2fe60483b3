/*
 * Fills a StoreFilterDialog's four fields using only the ApplicationComponent, with no
 * activity-level component involved; the flag field gets a newly constructed DebouncedFlag on each
 * inject call.
 */
package app.injection;

import app.settings.DebouncedFlag;
import app.storefilter.StoreFilterDialog;
import dagger.android.AndroidInjector;

public final class StoreFilterDialogInjector implements AndroidInjector<StoreFilterDialog> {
  public final ApplicationComponent appComponent;

  public StoreFilterDialogInjector(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(StoreFilterDialog instance) {
    // Local copy of the field, used by the following assignments; each provider's get is called
    // once per inject.
    ApplicationComponent applicationComponent = this.appComponent;
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(applicationComponent);
    instance.networkStateObserver = applicationComponent.resourcesProvider.get();
    instance.doubleClickPreventer = new DebouncedFlag();
    instance.firebaseAnalyticsManager = applicationComponent.appNavigatorProvider.get();
  }
}
