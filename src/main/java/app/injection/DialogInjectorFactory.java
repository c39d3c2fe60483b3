/*
 * Sets the view-model factory of a WithdrawalConfirmationDialog from the application component,
 * and passing any other type throws ClassCastException at the cast.
 */
package app.injection;

import dagger.android.AndroidInjector;
import payment.WithdrawalConfirmationDialog;

public final class DialogInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public DialogInjectorFactory(ApplicationComponent component) {

    this.component = component;

  }

  @Override
  public final void inject(Object instance) {
    ((WithdrawalConfirmationDialog) instance).viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
