package app.injection;

import app.home.banner.HomeFragment;
import common.DoubleClickPreventer;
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
    // The navigator (flexibleUpdateMapper) is the only value taken from the activity graph; every
    // other field comes from application-level providers.
    target.navigator = source.flexibleUpdateMapper();
    target.analyticsTracker = component.appNavigatorProvider.get();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.endpoint = component.endpointProvider.get();
    target.networkStateObserver = component.resourcesProvider.get();
    // A new DoubleClickPreventer is created for each fragment, so double-click state stays per instance.
    target.doubleClickPreventer = new DoubleClickPreventer();
    target.videoOkHttpClient = component.cachedHttpClientProvider.get();
    target.featureFlagsConfiguration = component.analyticsProvider.get();
  }
}
