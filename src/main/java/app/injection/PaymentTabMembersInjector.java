/*
 * Injects PaymentTabFragment by setting only its view-model factory, which comes from
 * ApplicationComponent.createViewModelFactory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import payment.PaymentTabFragment;

public final class PaymentTabMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public PaymentTabMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object object) {
    // Any object that is not a PaymentTabFragment fails this cast with ClassCastException.
    injectPaymentTabFragment((PaymentTabFragment) object);
  }

  private PaymentTabFragment injectPaymentTabFragment(PaymentTabFragment instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    return instance;
  }
}
