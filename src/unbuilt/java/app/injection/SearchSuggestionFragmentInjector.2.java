package app.injection;

import analytics.AnalyticsTracker2;
import dagger.android.AndroidInjector;
import app.catalogue2.SearchSuggestionFragment;

/**
 * Injects a SearchSuggestionFragment; only the view model factory is assigned to the instance.
 */
public final class SearchSuggestionFragmentInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public SearchSuggestionFragmentInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object parameter) {
    SearchSuggestionFragment instance = (SearchSuggestionFragment) parameter;
    ApplicationComponent appComponent = component;
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    // The analytics manager is fetched from its provider but not stored on the fragment, so the
    // provider still runs.
    AnalyticsTracker2 analyticsManager = appComponent.appNavigatorProvider.get();
  }
}
