/*
 * Fills WebViewFragment when it runs under the account-registration activity. It assigns the same
 * sixteen fields in the same order as WebViewFragmentMembersInjector, except that the navigator
 * comes from this scope's buildHelper. Every other value comes from the application component's
 * providers or its static create methods.
 */
package app.injection;

import app.settings.WebCallbackDispatcher;
import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;

public final class WebViewFragmentSubcomponentMembers implements AndroidInjector {

  public final ApplicationComponent component;

  public final AccountRegistrationActivityComponent module;

  public WebViewFragmentSubcomponentMembers(
      ApplicationComponent component, AccountRegistrationActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object object) {
    // A wrong type fails this cast with ClassCastException before the navigator is built.
    injectWebFragment((WebViewFragment) object);
  }

  private WebViewFragment injectWebFragment(WebViewFragment instance) {
    // buildHelper runs on every injection, so each fragment gets the result of its own call.
    instance.navigator = module.buildHelper();
    instance.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.appsFlyerManager = component.appLauncherProvider.get();
    instance.reviewPromptState = ApplicationComponent.createApiUrlBuilder(component);
    instance.endpoint = component.endpointProvider.get();
    instance.featureFlagsConfiguration = component.analyticsProvider.get();
    // Each fragment gets its own dispatcher, built from the values of the JSON and app-config
    // providers.
    instance.jsCallbackBroker = new WebCallbackDispatcher(
        component.jsonProvider.get(),
        component.appConfigProvider.get());
    instance.apiParameter = component.parameterProvider.get();
    instance.networkStateObserver = component.resourcesProvider.get();
    instance.userAgentProvider = component.requestHeaderProvider.get();
    instance.paymentCallback = component.paymentStateProvider.get();
    instance.paymentDataManager = component.paymentRepositoryProvider.get();
    instance.jsonParser = component.jsonParserProvider.get();
    instance.searchDataManager = component.searchRepositoryProvider.get();
    instance.deeplinkScheme = component.deeplinkSchemeProvider.get();
    return instance;
  }
}
