/*
 * Checks that the instance is a non-null WithdrawalFragment and returns a
 * WithdrawalFragmentInjector over the application component and the home activity subcomponent.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.withdrawal.WithdrawalFragment;
import dagger.android.AndroidInjector;

public final class WithdrawalFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public WithdrawalFragmentInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A failed check throws before any injector exists.
    checkNotNull((WithdrawalFragment) instance);
    return new WithdrawalFragmentInjector(component, module);
  }
}
