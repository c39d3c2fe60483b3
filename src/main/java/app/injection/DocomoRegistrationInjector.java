/*
 * Sets a DocomoRegistrationFragment's view-model factory and its environmentPreferences field.
 * Both are drawn from the application component alone, and no activity subcomponent is involved.
 */
package app.injection;

import docomo.registration.DocomoRegistrationFragment;
import dagger.android.AndroidInjector;

public final class DocomoRegistrationInjector implements AndroidInjector<DocomoRegistrationFragment> {
  public final ApplicationComponent component;

  public DocomoRegistrationInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(DocomoRegistrationFragment instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.environmentPreferences = component.buildConfigProvider.get();
  }
}
