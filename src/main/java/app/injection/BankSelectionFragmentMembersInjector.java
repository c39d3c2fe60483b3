/*
 * Sets a BankSelectionFragment's view-model factory from the application component, after a
 * payment-state provider lookup and a null check on the target.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.bank.registration.BankSelectionFragment;
import dagger.android.AndroidInjector;

public final class BankSelectionFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public BankSelectionFragmentMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    BankSelectionFragment target = (BankSelectionFragment) instance;
    component.paymentStateProvider.get();
    // A null target throws NullPointerException here, after the lookup above has run but before
    // any field is written.
    checkNotNull(target);
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
