/*
 * Sets sixteen fields on a WebViewFragment. The navigator comes from the home subcomponent; the
 * view-model factory, reviewPromptState and a WebCallbackDispatcher are built on each call; the
 * rest are provider lookups on the application component. No assignment reads a field set earlier,
 * so the order carries no dependency.
 */
package app.injection;

import app.settings.WebCallbackDispatcher;
import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;

/**
 * Fills WebViewFragment under the home activity with navigation, analytics, endpoint, payment and
 * web-callback dependencies.
 */
public final class HomeWebViewFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public HomeWebViewFragmentMembersInjector(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object instance) {
    // A null argument passes this cast and fails with NullPointerException on the first
    // assignment; another type fails with ClassCastException.
    WebViewFragment target = (WebViewFragment) instance;
    // Only the navigator depends on the home activity; every later value comes from the
    // application component.
    target.navigator = module.createNavigator();
    target.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.appsFlyerManager = component.appLauncherProvider.get();
    // reviewPromptState is built by a static factory on each injection, not taken from a provider.
    target.reviewPromptState = ApplicationComponent.createApiUrlBuilder(component);
    target.endpoint = component.endpointProvider.get();
    target.featureFlagsConfiguration = component.analyticsProvider.get();
    // Each fragment gets its own WebCallbackDispatcher, built from the shared Gson and the
    // account preferences.
    target.jsCallbackBroker =
        new WebCallbackDispatcher(component.jsonProvider.get(), component.appConfigProvider.get());
    // This and the following fields are plain provider lookups; whether fragments share these
    // objects depends on each provider's scope.
    target.apiParameter = component.parameterProvider.get();
    target.networkStateObserver = component.resourcesProvider.get();
    target.userAgentProvider = component.requestHeaderProvider.get();
    target.paymentCallback = component.paymentStateProvider.get();
    target.paymentDataManager = component.paymentRepositoryProvider.get();
    // jsonParser and the dispatcher's first argument both come from jsonParserProvider; whether they
    // share one instance depends on that provider's scope.
    target.jsonParser = component.jsonParserProvider.get();
    target.searchDataManager = component.searchRepositoryProvider.get();
    target.deeplinkScheme = component.deeplinkSchemeProvider.get();
  }
}
