/*
 * create() checks that the dialog it receives is non-null, then returns a new
 * FavoriteSkuActionMenuInjector. The dialog is only checked, not handed on, so the caller must
 * still pass it to the injector's inject(), and the injector's dependencies come from the stored
 * application component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import favorite.FavoriteSkuActionMenuDialog;

/**
 * Creates injectors for the favorite SKU action menu dialog.
 */
public final class DeepLinkFavoriteSkuActionMenuInjectorFactory implements AndroidInjector.Factory<FavoriteSkuActionMenuDialog> {
  public final ApplicationComponent component;

  /**
   * The deep link component is accepted but not stored.
   */
  public DeepLinkFavoriteSkuActionMenuInjectorFactory(ApplicationComponent component, DeepLinkActivityComponent deepLinkComponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<FavoriteSkuActionMenuDialog> create(
      FavoriteSkuActionMenuDialog instance) {
    // Null dialogs fail here before an injector is returned.
    Preconditions.checkNotNull(instance);
    // A new injector comes back on every create() call, each one built over the same application
    // component.
    return new FavoriteSkuActionMenuInjector(component);
  }
}
