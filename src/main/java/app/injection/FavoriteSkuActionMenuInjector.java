/*
 * Gives a FavoriteSkuActionMenuDialog a view-model factory and the value from resourcesProvider,
 * both taken from the application component; the dialog gets no activity-level bindings.
 */
package app.injection;

import dagger.android.AndroidInjector;
import favorite.FavoriteSkuActionMenuDialog;

public final class FavoriteSkuActionMenuInjector implements AndroidInjector<FavoriteSkuActionMenuDialog> {
  public final ApplicationComponent component;

  public FavoriteSkuActionMenuInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(FavoriteSkuActionMenuDialog instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.networkStateObserver = component.resourcesProvider.get();
  }
}
