/*
 * Hands each checked ProductListCaldaVelFragment a members injector built from the application
 * component and the home activity subcomponent held here.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.android.AndroidInjector;
import ranking.ProductListCaldaVelFragment;

/**
 * Creates ProductListCaldaVelFragment injectors bound to the home activity graph, which
 * supplies the navigator.
 */
public final class ProductListCaldaVelFragmentInjectorFactory
    implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public ProductListCaldaVelFragmentInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A wrong type throws ClassCastException and null throws NullPointerException, before either
    // graph is passed on.
    checkNotNull((ProductListCaldaVelFragment) instance);
    return new ProductListCaldaVelFragmentMembersInjector(component, module);
  }
}
