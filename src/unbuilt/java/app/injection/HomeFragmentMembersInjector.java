package app.injection;

import app.home.banner.HomeFragment;
import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;

/**
 * Fills HomeFragment from the deep-link activity graph and the application graph.
 */
public final class HomeFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent source;

  public HomeFragmentMembersInjector(
      ApplicationComponent component, DeepLinkActivityComponent source) {
    this.component = component;
    this.source = source;
  }

  @Override
  public void inject(Object instance) {
    HomeFragment target = (HomeFragment) instance;
    // flexibleUpdateMapper is the only value taken from the activity graph; every other field
    // comes from application-level providers.
    target.flexibleUpdateMapper = source.flexibleUpdateMapper();
    target.analyticsTracker = component.appNavigatorProvider.get();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.endpoint = component.endpointProvider.get();
    target.networkStateObserver = component.resourcesProvider.get();
    // A new DebouncedFlag is created for each fragment, so double-click state stays per instance.
    target.doubleClickPreventer = new DebouncedFlag();
    target.videoOkHttpClient = component.videoOkHttpClientProvider.get();
    target.featureFlagsConfiguration = component.analyticsProvider.get();
  }
}
