/*
 * Injects a NotificationRecheckDialogFragment with two fields: a settings navigator from the home
 * subcomponent's createNavigator, and firebaseAnalyticsManager read from the application
 * component's appNavigatorProvider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings2.NotificationRecheckDialogFragment;

public final class NotificationRecheckDialogInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public NotificationRecheckDialogInjector(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public final void inject(Object parameter) {
    NotificationRecheckDialogFragment instance = (NotificationRecheckDialogFragment) parameter;
    // A mistyped parameter has already thrown ClassCastException at the cast above, so this runs
    // only for the right fragment type.
    instance.settingsNavigator = module.createNavigator();
    instance.firebaseAnalyticsManager = component.appNavigatorProvider.get();
  }
}
