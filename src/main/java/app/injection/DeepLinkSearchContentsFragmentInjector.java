/*
 * Fills the fields of a SearchContentsFragment from the application component and the deep-link
 * activity component. The navigator comes from the activity component's flexibleUpdateMapper, so
 * it is a Navigator bound to the hosting DeepLinkActivity. The other fields come from
 * application-level providers or static helpers.
 */
package app.injection;

import app.catalogue2.SearchContentsFragment;
import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;

public final class DeepLinkSearchContentsFragmentInjector implements AndroidInjector {
  public final ApplicationComponent appComponent;

  public final DeepLinkActivityComponent deepLinkComponent;

  public DeepLinkSearchContentsFragmentInjector(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkComponent) {
    this.appComponent = appComponent;
    this.deepLinkComponent = deepLinkComponent;
  }

  @Override
  public final void inject(Object instance) {
    SearchContentsFragment searchContentsFragment = (SearchContentsFragment) instance;
    // flexibleUpdateMapper builds a new Navigator per call, so this fragment's navigator is a
    // separate instance from the activity's.
    searchContentsFragment.navigator = deepLinkComponent.flexibleUpdateMapper();
    searchContentsFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    searchContentsFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    searchContentsFragment.networkStateObserver = appComponent.resourcesProvider.get();
    // A new DebouncedFlag is created for each injected fragment, so one fragment's flag is never
    // shared with another.
    searchContentsFragment.doubleClickPreventer = new DebouncedFlag();
    searchContentsFragment.regionPreferences = appComponent.regionConfigProvider.get();
    searchContentsFragment.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    searchContentsFragment.endpoint = appComponent.endpointProvider.get();
  }
}
