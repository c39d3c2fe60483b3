/*
 * Fills a BackInStockRegisterCompletedDialog from the application component. inject casts the
 * object and hands it to the private helper, which sets only the dialog's view-model factory.
 */
package app.injection;

import app.catalogue.dialog.BackInStockRegisterCompletedDialog;
import dagger.android.AndroidInjector;

public final class BackInStockRegisterCompletedMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public BackInStockRegisterCompletedMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object object) {
    // Anything other than a BackInStockRegisterCompletedDialog fails this cast with
    // ClassCastException before any field is set.
    injectBackInStockRegisterCompletedDialog((BackInStockRegisterCompletedDialog) object);
  }

  private BackInStockRegisterCompletedDialog injectBackInStockRegisterCompletedDialog(BackInStockRegisterCompletedDialog instance) {
    // The factory comes from the static ApplicationComponent.createViewModelFactory, which is
    // called once per inject.
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    return instance;
  }
}
