/*
 * Builds a ClockInjectorFactory for a CategoryListFragment, passing on the application component
 * and the product-search activity component so the injector can take the fragment's navigator from
 * the latter.
 */
package app.injection;

import category.CategoryListFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ClockActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final ProductSearchActivityComponent clockProvider;

  public ClockActivitySubcomponentFactory(ApplicationComponent component,
      ProductSearchActivityComponent clockProvider) {

    this.component = component;
    this.clockProvider = clockProvider;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance fails requireNonNull, and any other type fails the cast, before an injector
    // is built.
    Objects.requireNonNull((CategoryListFragment) instance);
    return new ClockInjectorFactory(component, clockProvider);
  }
}
