/*
 * Returns a DeepLinkProductListInjector for a ProductListFragment, handing on both stored
 * components; NetworkCacheFactory.get() supplies a new instance of this factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ranking.ProductListFragment;

/**
 * Factory for ProductListFragment injectors under a deep link.
 */
public final class PresenterInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;
  public final DeepLinkActivityComponent networkModule;

  public PresenterInjectorFactory(ApplicationComponent component,
      DeepLinkActivityComponent networkModule) {

    this.component = component;
    this.networkModule = networkModule;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance triggers NullPointerException and a non-ProductListFragment triggers
    // ClassCastException before the injector exists.
    Objects.requireNonNull((ProductListFragment) instance);
    return new DeepLinkProductListInjector(component, networkModule);
  }
}
