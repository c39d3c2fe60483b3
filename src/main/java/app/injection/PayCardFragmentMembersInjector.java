/*
 * Sets a PayCardFragment's view-model factory and payment data manager from application providers,
 * after a payment-state lookup and a null check on the target.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.paycard.PayCardFragment;
import dagger.android.AndroidInjector;

public final class PayCardFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public PayCardFragmentMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    PayCardFragment target = (PayCardFragment) instance;
    component.paymentStateProvider.get();
    // A null target fails here, so neither field is written.
    checkNotNull(target);
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.paymentDataManager = component.paymentRepositoryProvider.get();
  }
}
