/*
 * Injects a CardRegistrationFragment with its payment repository and a view-model factory, both
 * taken from the application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.forms.CardRegistrationFragment;

public final class FragmentInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public FragmentInjectorFactory(ApplicationComponent component) {

    this.component = component;

  }

  @Override
  public final void inject(Object instance) {
    // A wrong instance type throws ClassCastException before any provider is called.
    CardRegistrationFragment fragment = (CardRegistrationFragment) instance;
    // The payment config is resolved but not stored on this fragment.
    component.paymentStateProvider.get();
    fragment.paymentDataManager = component.paymentRepositoryProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
