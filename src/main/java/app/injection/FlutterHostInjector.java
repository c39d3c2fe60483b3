/*
 * Injects a Flutter host fragment. Request headers, endpoint, view-model factory, feature flags, a
 * network state observer and analytics come from the application component. The navigator comes
 * from the deep link activity component this injector was built with.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.flutter.FlutterHostFragment;

public final class FlutterHostInjector implements AndroidInjector {

    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent module;

    public FlutterHostInjector(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object arg0) {
        // A null fragment passes the cast and then throws NullPointerException at the first field
        // assignment.
        FlutterHostFragment flutterHostFragment = (FlutterHostFragment) arg0;
        ApplicationComponent appComponent = this.appComponent;
        flutterHostFragment.configData = ApplicationComponent.createRequestHeaders(appComponent);
        DeepLinkActivityComponent deepLinkActivityComponent = this.module;
        deepLinkActivityComponent.activityInjector();
        flutterHostFragment.endpoint = appComponent.endpointProvider.get();
        // The navigator comes from the deep link activity component supplied at construction, so
        // fragments injected under different deep link activities get navigators from their own
        // components.
        flutterHostFragment.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
        flutterHostFragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        flutterHostFragment.featureFlagsConfiguration = appComponent.analyticsProvider.get();
        flutterHostFragment.networkStateObserver = appComponent.resourcesProvider.get();
        flutterHostFragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    }
}
