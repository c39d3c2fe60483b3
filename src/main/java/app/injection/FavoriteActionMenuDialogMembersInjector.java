/*
 * Sets only the view-model factory on a FavoriteActionMenuDialog, built from the application
 * component on each inject call; a non-dialog instance fails the cast with ClassCastException.
 */
package app.injection;

import app.favorite.menu.FavoriteActionMenuDialog;
import dagger.android.AndroidInjector;

public final class FavoriteActionMenuDialogMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public FavoriteActionMenuDialogMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    ((FavoriteActionMenuDialog) instance).viewModelFactory =
        ApplicationComponent.createViewModelFactory(component);
  }
}
