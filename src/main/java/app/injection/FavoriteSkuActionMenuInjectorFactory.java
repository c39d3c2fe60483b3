/*
 * Makes injectors for FavoriteSkuActionMenuDialog in the product-search scope. create checks the
 * dialog's type and non-nullness and returns a new FavoriteSkuActionMenuMembersInjector that holds
 * the application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import favorite.FavoriteSkuActionMenuDialog;
import java.util.Objects;

public final class FavoriteSkuActionMenuInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public FavoriteSkuActionMenuInjectorFactory(
      ApplicationComponent component, ProductSearchActivityComponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object object) {
    FavoriteSkuActionMenuDialog favoriteSkuActionMenuDialog = (FavoriteSkuActionMenuDialog) object;
    // Null gets past the cast, so it is rejected here with NullPointerException.
    Objects.requireNonNull(favoriteSkuActionMenuDialog);
    return new FavoriteSkuActionMenuMembersInjector(component);
  }
}
