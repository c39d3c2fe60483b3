/*
 * Injects FavoriteActionMenuDialog. inject casts the object and the helper sets only its
 * view-model factory, which comes from ApplicationComponent.createViewModelFactory.
 */
package app.injection;

import app.favorite.menu.FavoriteActionMenuDialog;
import dagger.android.AndroidInjector;

public final class FavoriteActionMenuMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public FavoriteActionMenuMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object object) {
    // Passing any type other than FavoriteActionMenuDialog throws ClassCastException here.
    injectFavoriteActionMenuDialog((FavoriteActionMenuDialog) object);
  }

  private FavoriteActionMenuDialog injectFavoriteActionMenuDialog(FavoriteActionMenuDialog instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    return instance;
  }
}
