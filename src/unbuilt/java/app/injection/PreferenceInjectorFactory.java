/*
 * Injects a PreferenceFragment with a view-model factory, a preferences manager from
 * accountRepositoryProvider, a new DebouncedFlag, and a navigator from appNavigatorProvider. Every
 * field except the flag comes from the application component.
 */
package app.injection;

import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import preference.PreferenceFragment;

public final class PreferenceInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public PreferenceInjectorFactory(ApplicationComponent component) {

    this.component = component;

  }

  @Override
  public final void inject(Object instance) {
    PreferenceFragment fragment = (PreferenceFragment) instance;
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    fragment.commonPreferencesDataManager = component.accountRepositoryProvider.get();
    fragment.doubleClickPreventer = new DebouncedFlag();
    // Here appNavigatorProvider feeds the navigator, whereas the other injectors assign it to
    // firebaseAnalyticsManager.
    fragment.navigator = component.appNavigatorProvider.get();
  }
}
