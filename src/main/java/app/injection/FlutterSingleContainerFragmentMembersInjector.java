/*
 * Wires a FlutterSingleContainerFragment from two graphs. The web-view activity subcomponent
 * supplies the navigator, and the application component supplies headers, URL builder, endpoint,
 * view-model factory and the payment, account and analytics collaborators. Fields are assigned in
 * a fixed order, and each inject call reads the providers again.
 */
package app.injection;

import app.callbacks.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class FlutterSingleContainerFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final WebViewActivitySubcomponent module;

  public FlutterSingleContainerFragmentMembersInjector(
      ApplicationComponent component, WebViewActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object instance) {
    FlutterSingleContainerFragment target = (FlutterSingleContainerFragment) instance;
    // configData and urls come from static helpers on ApplicationComponent rather than from
    // providers, each called with the held component.
    target.configData = ApplicationComponent.createRequestHeaders(component);
    module.activityInjector();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    target.navigator = module.newWebViewPresenter();
    target.endpoint = component.endpointProvider.get();
    target.urls = ApplicationComponent.createApiUrlBuilder(component);
    target.networkStateObserver = component.resourcesProvider.get();
    target.featureFlagsConfiguration = component.analyticsProvider.get();
    target.appsFlyerManager = component.appLauncherProvider.get();
    target.paymentDataManager = component.paymentRepositoryProvider.get();
    target.paymentCallback = component.paymentStateProvider.get();
    target.accountDataManager = component.accountRepositoryProvider.get();
  }
}
