/*
 * Injects the web fragment used under the home activity, which has the most fields of any injector
 * here. The navigator comes from the home activity subcomponent, and a new WebCallbackDispatcher
 * is built from the JSON and app configuration providers. The other fourteen fields come from
 * application component providers and static helpers.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings.WebCallbackDispatcher;
import app.webview.WebFragment;
import app.webview.WebFragment2;

public final class WebFragmentInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent activityModule;

    public WebFragmentInjector(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.activityModule = homeActivitySubcomponent;
    }

    @Override
    public final void inject(Object arg0) {
        // The cast requires a WebFragment2, the same type WebFragmentInjectorFactory checks. The
        // object is then filled through the WebFragment type it is assigned to.
        WebFragment webFragment = (WebFragment2) arg0;
        webFragment.navigator = this.activityModule.createNavigator();
        ApplicationComponent appComponent = this.appComponent;
        webFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        webFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        webFragment.appsFlyerManager = appComponent.appLauncherProvider.get();
        // This field gets a new API URL builder from the static helper, the same helper used when
        // building Navigator instances, rather than a provider result.
        webFragment.reviewPromptState = ApplicationComponent.createApiUrlBuilder(appComponent);
        webFragment.endpoint = appComponent.endpointProvider.get();
        webFragment.featureFlagsConfiguration = appComponent.analyticsProvider.get();
        // A new dispatcher is built on every inject, so each fragment gets its own instance
        // wrapping the JSON and configuration values obtained from the providers.
        webFragment.jsCallbackBroker = new WebCallbackDispatcher(
                appComponent.jsonProvider.get(),
                appComponent.appConfigProvider.get());
        webFragment.apiParameter = appComponent.parameterProvider.get();
        webFragment.networkStateObserver = appComponent.resourcesProvider.get();
        webFragment.userAgentProvider = appComponent.requestHeaderProvider.get();
        // Reads the same paymentStateProvider that the pay card and bank input form injectors
        // query.
        webFragment.paymentCallback = appComponent.paymentStateProvider.get();
        webFragment.paymentDataManager = appComponent.paymentRepositoryProvider.get();
        webFragment.jsonParser = appComponent.jsonParserProvider.get();
        webFragment.searchDataManager = appComponent.searchRepositoryProvider.get();
        webFragment.deeplinkScheme = appComponent.deeplinkSchemeProvider.get();
    }
}
