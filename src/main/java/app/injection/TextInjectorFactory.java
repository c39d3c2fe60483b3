/*
 * Sets an SmsAuthFragment's payment callback and view-model factory, both taken from the
 * application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.onboarding.SmsAuthFragment;

public final class TextInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public TextInjectorFactory(ApplicationComponent component) {

    this.component = component;

  }

  @Override
  public final void inject(Object instance) {
    // Any other instance type throws ClassCastException before either field is written.
    SmsAuthFragment fragment = (SmsAuthFragment) instance;
    fragment.paymentCallback = component.paymentStateProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
