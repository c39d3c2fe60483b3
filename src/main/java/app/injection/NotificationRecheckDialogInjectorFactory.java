/*
 * Makes NotificationRecheckDialogFragment injectors. create checks the instance's type, then
 * returns a new injector that holds the application component and the home subcomponent, which
 * later supplies the dialog's navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings2.NotificationRecheckDialogFragment;

public final class NotificationRecheckDialogInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public NotificationRecheckDialogInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((NotificationRecheckDialogFragment) instance).getClass();
    return new NotificationRecheckDialogInjector(component, module);
  }
}
