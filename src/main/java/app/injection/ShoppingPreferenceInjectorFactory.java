/*
 * Makes injectors for ShoppingPreferenceFragment in the home activity scope. create requires a
 * non-null fragment of that type and returns a new ShoppingPreferenceInjector that holds both
 * components.
 */
package app.injection;

import app.settings2.ShoppingPreferenceFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class ShoppingPreferenceInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  /**
   * The same home subcomponent is passed to every injector this factory produces.
   */
  public final HomeActivitySubcomponent module;

  public ShoppingPreferenceInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object object) {
    ShoppingPreferenceFragment shoppingPreferenceFragment = (ShoppingPreferenceFragment) object;
    // A null fragment passes the cast, so this is the line that throws NullPointerException.
    Objects.requireNonNull(shoppingPreferenceFragment);
    return new ShoppingPreferenceInjector(component, module);
  }
}
