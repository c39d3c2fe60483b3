package app.injection;

import dagger.android.AndroidInjector;
import payment.PaymentTabFragment;

/**
 * Fills PaymentTabFragment; only the view model factory is set.
 */
public final class PaymentTabMembersInjector implements AndroidInjector {

  public final AppComponent component;

  public PaymentTabMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object object) {
    injectPaymentTabFragment((PaymentTabFragment) object);
  }

  /**
   * Returns the same instance after one assignment.
   */
  private PaymentTabFragment injectPaymentTabFragment(PaymentTabFragment instance) {
    instance.viewModelFactory = AppComponent.createViewModelFactory(component);
    return instance;
  }
}
