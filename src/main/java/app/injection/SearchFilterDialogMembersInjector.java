/*
 * Fills a SearchFilterDialog from two graphs. sessionStore comes from the deep-link activity
 * component's flexibleUpdateMapper, and the view-model factory, region preferences, locale
 * repository, analytics and feature flags come from application providers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import search.filter.SearchFilterDialog;

public final class SearchFilterDialogMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent source;

  public SearchFilterDialogMembersInjector(
      ApplicationComponent component, DeepLinkActivityComponent source) {
    this.component = component;
    this.source = source;
  }

  @Override
  public void inject(Object instance) {
    SearchFilterDialog target = (SearchFilterDialog) instance;
    target.sessionStore = source.flexibleUpdateMapper();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // Field names differ from provider names; for example, localeRepository is filled from
    // resourcesProvider. These lines alone fix each pairing.
    target.regionPreferences = component.regionConfigProvider.get();
    target.localeRepository = component.resourcesProvider.get();
    target.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    target.featureFlagsConfiguration = component.analyticsProvider.get();
  }
}
