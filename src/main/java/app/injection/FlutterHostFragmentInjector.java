/*
 * Injects a FlutterHostFragment from two sources: the application component supplies request
 * headers, the endpoint, the view-model factory and three more provider values, while the home
 * activity subcomponent supplies the navigator.
 */
package app.injection;

import app.flutter.FlutterHostFragment;
import dagger.android.AndroidInjector;

public final class FlutterHostFragmentInjector implements AndroidInjector<FlutterHostFragment> {
    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent homeComponent;

    public FlutterHostFragmentInjector(
            ApplicationComponent appComponent,
            HomeActivitySubcomponent homeComponent) {
        this.appComponent = appComponent;
        this.homeComponent = homeComponent;
    }

    @Override
    public final void inject(FlutterHostFragment instance) {
        // configData is built by a static helper applied to the application component, not taken
        // from a provider.
        instance.configData = ApplicationComponent.createRequestHeaders(appComponent);
        // Resolved but not kept.
        homeComponent.getDispatchingAndroidInjectorOfObject();
        instance.endpoint = appComponent.endpointProvider.get();
        instance.navigator = homeComponent.createNavigator();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // The field names and provider names do not match here; keep the pairs as written, since
        // each field receives exactly the provider shown.
        instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
        instance.networkStateObserver = appComponent.resourcesProvider.get();
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    }
}
