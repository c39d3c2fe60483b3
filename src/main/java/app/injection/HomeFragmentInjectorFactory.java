/*
 * Checks that the instance is a HomeFragment, then returns a lambda injector that fills eight
 * fields: the navigator from the home subcomponent, a new DoubleClickPreventer, a view-model
 * factory from the static helper, and the rest from application providers. The lambda captures
 * only this factory's two components, not the checked instance, so it casts its own target again.
 */
package app.injection;

import app.home.banner.HomeFragment;
import common.DoubleClickPreventer;
import dagger.android.AndroidInjector;

/**
 * Injector factory for HomeFragment inside HomeActivity: the navigator comes from the home
 * subcomponent, every other field from application-level providers (as HomeFragmentMembersInjector
 * does for DeepLinkActivity).
 */
public final class HomeFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public HomeFragmentInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
    this.appComponent = appComponent;
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    ((HomeFragment) instance).getClass();
    // The returned injector is a lambda over this factory's fields; a target of another type fails
    // with ClassCastException on the cast below.
    return target -> {
      HomeFragment fragment = (HomeFragment) target;
      // The navigator is the only value taken from the home subcomponent.
      fragment.navigator = homeActivitySubcomponent.createNavigator();
      fragment.analyticsTracker = appComponent.appNavigatorProvider.get();
      fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
      fragment.endpoint = appComponent.endpointProvider.get();
      fragment.networkStateObserver = appComponent.resourcesProvider.get();
      // A new DoubleClickPreventer per injection, so fragments never share its state.
      fragment.doubleClickPreventer = new DoubleClickPreventer();
      fragment.videoOkHttpClient = appComponent.cachedHttpClientProvider.get();
      fragment.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    };
  }
}
