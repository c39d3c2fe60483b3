/*
 * Injects CardSettingFragment from the application component. The helper sets the view-model
 * factory and then reads the payment-state provider.
 */
package app.injection;

import app.payment2.ScreenController;
import dagger.android.AndroidInjector;
import payment.CardSettingFragment;

public final class CardSettingMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public CardSettingMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object object) {
    // The cast throws ClassCastException for any object that is not a CardSettingFragment, and it
    // does so before any assignment.
    injectCardSettingFragment((CardSettingFragment) object);
  }

  private CardSettingFragment injectCardSettingFragment(CardSettingFragment instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // Resolved from the provider but not kept.
    ScreenController unused = component.paymentStateProvider.get();
    return instance;
  }
}
