/*
 * Connects ProductListCaldaVelFragment to both scopes. create requires a non-null fragment of that
 * type and gives the application component and the deep-link component to a new
 * CaldaVelMembersInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ranking.ProductListCaldaVelFragment;

/**
 * Makes injectors for ProductListCaldaVelFragment; keeps the deep-link module, which
 * supplies its navigator.
 */
public final class CaldaVelInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  /**
   * The same deep-link component is shared by every injector this factory creates.
   */
  public final DeepLinkActivityComponent module;

  public CaldaVelInjectorFactory(
      ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object object) {
    ProductListCaldaVelFragment productListCaldaVelFragment = (ProductListCaldaVelFragment) object;
    // The fragment is only checked, not kept, so an injector made here can be applied to any
    // ProductListCaldaVelFragment.
    Objects.requireNonNull(productListCaldaVelFragment);
    return new CaldaVelMembersInjector(component, module);
  }
}
