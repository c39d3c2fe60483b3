/*
 * Creates DeepLinkProductListInjector instances for ProductListFragment, carrying over the
 * application component and deep-link subcomponent that were fixed at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ranking.ProductListFragment;

public final class DeepLinkProductListInjectorFactory implements AndroidInjector.Factory<ProductListFragment> {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public DeepLinkProductListInjectorFactory(ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<ProductListFragment> create(ProductListFragment instance) {
    // A null fragment fails here with a NullPointerException before any injector is built. A
    // non-null fragment is checked but not kept.
    Preconditions.checkNotNull(instance);
    return new DeepLinkProductListInjector(component, module);
  }
}
