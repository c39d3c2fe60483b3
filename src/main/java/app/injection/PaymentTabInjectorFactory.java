/*
 * Makes injectors for PaymentTabFragment in the card-list scope. After the type and null checks,
 * it returns a new PaymentTabMembersInjector built on the application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import payment.PaymentTabFragment;

public final class PaymentTabInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public PaymentTabInjectorFactory(
      ApplicationComponent component, CardListInjectorComponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object object) {
    PaymentTabFragment paymentTabFragment = (PaymentTabFragment) object;
    // A null argument is rejected here, because the cast above lets null through.
    Objects.requireNonNull(paymentTabFragment);
    return new PaymentTabMembersInjector(component);
  }
}
