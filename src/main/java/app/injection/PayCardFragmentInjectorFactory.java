/*
 * Confirms that the instance is a non-null PayCardFragment and returns a
 * PayCardFragmentMembersInjector over the application component.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.paycard.PayCardFragment;
import dagger.android.AndroidInjector;

public final class PayCardFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public PayCardFragmentInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // ClassCastException for another type and NullPointerException for null; the fragment is not
    // kept.
    checkNotNull((PayCardFragment) instance);
    return new PayCardFragmentMembersInjector(component);
  }
}
