/*
 * create() is a type and null gate: the cast and checkNotNull reject bad input, then a members
 * injector is built from the two stored components, and the fragment itself is not passed on, so
 * inject() must receive it separately.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.android.AndroidInjector;
import app.productsearch.ProductSearchFragment;

/**
 * Creates ProductSearchFragment injectors that need the product-search activity graph for the
 * navigator.
 */
public final class ProductSearchProductSearchFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final ProductSearchActivityComponent module;

  public ProductSearchProductSearchFragmentInjectorFactory(
      ApplicationComponent component, ProductSearchActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // Rejects null or an instance of the wrong fragment type before building the injector.
    checkNotNull((ProductSearchFragment) instance);
    // A new injector per call; all injectors from one factory share the same component pair.
    return new ProductSearchProductSearchFragmentMembersInjector(component, module);
  }
}
