/*
 * Fills a SearchContentsFragment's fields. The navigator comes from the hosting
 * ProductSearchActivityComponent's searchParams call; the rest come from ApplicationComponent
 * providers and helpers, plus a newly constructed DebouncedFlag.
 */
package app.injection;

import app.catalogue2.SearchContentsFragment;
import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;

public final class SearchContentsFragmentInjector implements AndroidInjector<SearchContentsFragment> {
  public final ProductSearchActivityComponent productSearchActivityComponent;

  public final ApplicationComponent appComponent;

  public SearchContentsFragmentInjector(ApplicationComponent appComponent,
      ProductSearchActivityComponent productSearchActivityComponent) {
    this.appComponent = appComponent;
    this.productSearchActivityComponent = productSearchActivityComponent;
  }

  @Override
  public void inject(SearchContentsFragment instance) {
    instance.navigator = productSearchActivityComponent.searchParams();
    // Reads the field once into a local that all the following assignments share; each provider is
    // still queried once per inject call.
    ApplicationComponent applicationComponent = this.appComponent;
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(applicationComponent);
    instance.firebaseAnalyticsManager = applicationComponent.appNavigatorProvider.get();
    instance.accountRepositoryProvider = applicationComponent.accountRepositoryProvider.get();
    // Each fragment gets a fresh flag, since it is built with new rather than taken from a
    // provider.
    instance.doubleClickPreventer = new DebouncedFlag();
    instance.regionPreferences = applicationComponent.regionConfigProvider.get();
    instance.featureFlagsConfiguration = applicationComponent.analyticsProvider.get();
    instance.endpoint = applicationComponent.endpointProvider.get();
  }
}
