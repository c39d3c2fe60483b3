/*
 * Produces the member injector for a FavoriteActionMenuDialog under the Home activity.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.favorite.menu.FavoriteActionMenuDialog;

public final class HomeFavoriteActionMenuDialogSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public HomeFavoriteActionMenuDialogSubcomponentFactory(ApplicationComponent appComponent, HomeActivitySubcomponent deepLinkComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null instance.
    ((FavoriteActionMenuDialog) instance).getClass();
    // The injector is built from the application component alone. A wrong type fails the cast
    // first, with ClassCastException.
    return new FavoriteActionMenuMembersInjector(appComponent);
  }
}
