package app.injection;

import dagger.android.AndroidInjector;
import app.flutter.FlutterHostFragment;

/**
 * Injects the Flutter host fragment from the app and deep-link components.
 */
public final class FlutterHostInjector implements AndroidInjector {

    public final AppComponent appComponent;

    public final DeepLinkActivityComponent module;

    public FlutterHostInjector(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object arg0) {
        FlutterHostFragment flutterHostFragment = (FlutterHostFragment) arg0;
        AppComponent appComponent = this.appComponent;
        // The cart repository result is stored as configData.
        flutterHostFragment.configData = AppComponent.createCartRepository(appComponent);
        DeepLinkActivityComponent deepLinkActivityComponent = this.module;
        // Called for its effect only; the returned injector is discarded.
        deepLinkActivityComponent.activityInjector();
        flutterHostFragment.endpoint = appComponent.endpointProvider.get();
        // The navigator is built per injection from the deep-link component.
        flutterHostFragment.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
        flutterHostFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        flutterHostFragment.featureFlagsConfiguration = appComponent.retrofitProvider.get();
        flutterHostFragment.networkStateObserver = appComponent.accountRepositoryProvider.get();
        flutterHostFragment.firebaseAnalyticsManager = appComponent.analyticsTrackerProvider.get();
    }
}
