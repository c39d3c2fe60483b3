/*
 * Injects a message list fragment. The flexibleUpdateMapper field comes from the web view activity
 * subcomponent's newWebViewPresenter(). The remaining fields come from the application component,
 * except for a DebouncedFlag that is created fresh on each call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import message.MessageListFragment;
import app.settings.DebouncedFlag;

public final class MessageListInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public final WebViewActivitySubcomponent webViewModule;

    public MessageListInjector(ApplicationComponent appComponent, WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.appComponent = appComponent;
        this.webViewModule = webViewActivitySubcomponent;
    }

    @Override
    public final void inject(Object arg0) {
        MessageListFragment messageListFragment = (MessageListFragment) arg0;
        // A null fragment throws NullPointerException here. The web view subcomponent is consulted
        // before any application component provider.
        messageListFragment.flexibleUpdateMapper = this.webViewModule.newWebViewPresenter();
        ApplicationComponent appComponent = this.appComponent;
        messageListFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        messageListFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        messageListFragment.endpoint = appComponent.endpointProvider.get();
        // The network monitor is stored as networkStateObserver.
        messageListFragment.networkStateObserver = appComponent.resourcesProvider.get();
        // A new flag is made per injection, so its state is never shared between message list
        // fragments.
        messageListFragment.doubleClickPreventer = new DebouncedFlag();
        messageListFragment.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    }
}
