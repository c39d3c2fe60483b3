/*
 * Fills FavoriteSkuActionMenuDialog from the application component. It sets the view-model factory
 * first and then the networkStateObserver, which it reads from resourcesProvider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import favorite.FavoriteSkuActionMenuDialog;

public final class FavoriteSkuActionMenuMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public FavoriteSkuActionMenuMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object object) {
    // Any object that is not a FavoriteSkuActionMenuDialog fails this cast with ClassCastException
    // before either field is set.
    injectFavoriteSkuActionMenuDialog((FavoriteSkuActionMenuDialog) object);
  }

  private FavoriteSkuActionMenuDialog injectFavoriteSkuActionMenuDialog(FavoriteSkuActionMenuDialog instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.networkStateObserver = component.resourcesProvider.get();
    return instance;
  }
}
