/*
 * Fills WebViewFragment when it runs under the deep-link activity. It sets sixteen fields: the
 * navigator comes from the deep-link component, and every other value comes from the application
 * component, either from its providers or from its static create methods. One field, the
 * JavaScript callback broker, is built here from two provider values.
 * WebViewFragmentSubcomponentMembers assigns the same sixteen fields and differs only in where the
 * navigator comes from.
 */
package app.injection;

import app.settings.WebCallbackDispatcher;
import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;

public final class WebViewFragmentMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public WebViewFragmentMembersInjector(ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object object) {
    // Any other type throws ClassCastException here before any of the sixteen fields is assigned.
    injectWebFragment((WebViewFragment) object);
  }

  private WebViewFragment injectWebFragment(WebViewFragment instance) {
    // This is the only value that depends on the deep-link scope, and it is called once per
    // injection.
    instance.navigator = module.flexibleUpdateMapper();
    instance.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.appsFlyerManager = component.appLauncherProvider.get();
    // reviewPromptState gets the result of the static createApiUrlBuilder, which is called once
    // for each injection.
    instance.reviewPromptState = ApplicationComponent.createApiUrlBuilder(component);
    instance.endpoint = component.endpointProvider.get();
    instance.featureFlagsConfiguration = component.analyticsProvider.get();
    // A new dispatcher per fragment, made from the shared Gson and the account preferences.
    instance.jsCallbackBroker = new WebCallbackDispatcher(
        component.jsonProvider.get(),
        component.appConfigProvider.get());
    // Every remaining field, through deeplinkScheme, is a direct get() on one of the application
    // component's providers.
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
