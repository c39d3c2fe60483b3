/*
 * Produces injectors for FavoriteSkuActionMenuDialog. create rejects a null dialog, then returns a
 * new FavoriteSkuActionMenuInjector built from the ApplicationComponent alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import favorite.FavoriteSkuActionMenuDialog;

public final class FavoriteSkuActionMenuDialogInjectorFactory
    implements AndroidInjector.Factory<FavoriteSkuActionMenuDialog> {
  public final ApplicationComponent appComponent;

  public FavoriteSkuActionMenuDialogInjectorFactory(ApplicationComponent appComponent,
      HomeActivitySubcomponent homeActivitySubcomponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<FavoriteSkuActionMenuDialog> create(FavoriteSkuActionMenuDialog instance) {
    // Throws NullPointerException for a null dialog, so create never returns an injector for null.
    Preconditions.checkNotNull(instance);
    return new FavoriteSkuActionMenuInjector(appComponent);
  }
}
