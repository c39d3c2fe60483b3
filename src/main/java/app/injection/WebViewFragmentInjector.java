/*
 * Fills the many fields of a WebFragment. The navigator comes from the WebViewActivitySubcomponent
 * and a new WebCallbackDispatcher is made on each injection. Every other field comes from
 * ApplicationComponent providers or its static factory methods. The cast to WebFragment is the
 * only type check on the argument. Each call reads fresh values from the providers, so injecting
 * the same fragment twice assigns every field again.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings.WebCallbackDispatcher;
import app.webview.WebFragment;
import app.webview.WebViewFragment;

public final class WebViewFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final WebViewActivitySubcomponent cacheModule;

    public WebViewFragmentInjector(ApplicationComponent appComponent, WebViewActivitySubcomponent cacheModule) {
        this.appComponent = appComponent;
        this.cacheModule = cacheModule;
    }

    @Override
    public final void inject(Object o) {
        // Any other type throws ClassCastException before a field is written. Null passes the cast
        // and fails on the navigator assignment.
        WebFragment instance = (WebFragment) o;
        // The navigator is taken from the web view activity component, not from the app component.
        instance.navigator = cacheModule.newWebViewPresenter();
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.appsFlyerManager = appComponent.appLauncherProvider.get();
        // Built by a static ApplicationComponent method from the component, like the view model
        // factory above, rather than through a provider.
        instance.reviewPromptState = ApplicationComponent.createApiUrlBuilder(appComponent);
        instance.endpoint = appComponent.endpointProvider.get();
        instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
        // Each fragment gets its own callback dispatcher, built from the shared Gson and the
        // account preferences.
        instance.jsCallbackBroker = new WebCallbackDispatcher(appComponent.jsonProvider.get(), appComponent.appConfigProvider.get());
        instance.apiParameter = appComponent.parameterProvider.get();
        instance.networkStateObserver = appComponent.resourcesProvider.get();
        instance.userAgentProvider = appComponent.requestHeaderProvider.get();
        instance.paymentCallback = appComponent.paymentStateProvider.get();
        instance.paymentDataManager = appComponent.paymentRepositoryProvider.get();
        instance.jsonParser = appComponent.jsonParserProvider.get();
        instance.searchDataManager = appComponent.searchRepositoryProvider.get();
        instance.deeplinkScheme = appComponent.deeplinkSchemeProvider.get();
    }
}
