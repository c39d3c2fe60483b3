/*
 * Handles injection for BankAgreementFragment. inject casts the object and passes it to a helper,
 * and the only work that helper does is on the application component's paymentStateProvider.
 */
package app.injection;

import app.bank.registration.BankAgreementFragment;
import app.payment2.ScreenController;
import dagger.android.AndroidInjector;

public final class BankAgreementMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public BankAgreementMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object object) {
    // The cast throws ClassCastException for anything but a BankAgreementFragment, and it does so
    // before the provider is reached.
    injectBankAgreementFragment((BankAgreementFragment) object);
  }

  private BankAgreementFragment injectBankAgreementFragment(BankAgreementFragment instance) {
    // Resolved from the provider but not kept.
    ScreenController unused = component.paymentStateProvider.get();
    return instance;
  }
}
