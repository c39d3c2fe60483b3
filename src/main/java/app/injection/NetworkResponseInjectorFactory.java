/*
 * Fills a HeaderNavigationFragment with a navigator from the deep-link component's
 * flexibleUpdateMapper(), plus analytics and a view-model factory from the application component.
 * NetworkActivitySubcomponentFactory.create builds this injector after checking the fragment's
 * type.
 */
package app.injection;

import dagger.android.AndroidInjector;
import catalogue.header.HeaderNavigationFragment;

/**
 * Injects a HeaderNavigationFragment through its injected fields.
 */
public final class NetworkResponseInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent networkModule;

  public NetworkResponseInjectorFactory(ApplicationComponent component,
      DeepLinkActivityComponent networkModule) {

    this.component = component;
    this.networkModule = networkModule;

  }

  @Override
  public final void inject(Object instance) {
    // The cast requires a HeaderNavigationFragment, whose injected fields are set
    // afterwards.
    HeaderNavigationFragment fragment = (HeaderNavigationFragment) instance;
    // ListInjectorFactory and NetworkConnectivityInjectorFactory also take their navigator from
    // flexibleUpdateMapper() on the same deep-link component.
    fragment.navigator = networkModule.flexibleUpdateMapper();
    fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
