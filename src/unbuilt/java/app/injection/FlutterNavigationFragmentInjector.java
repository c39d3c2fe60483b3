package app.injection;

import dagger.android.AndroidInjector;
import app.flutter.FlutterNavigationFragment;

/**
 * Injects a FlutterNavigationFragment; the navigator comes from the deep link activity scope.
 */
public final class FlutterNavigationFragmentInjector implements AndroidInjector {
  public final AppComponent component;

  public final DeepLinkActivityComponent module;

  public FlutterNavigationFragmentInjector(AppComponent component, DeepLinkActivityComponent deepLinkModule) {
    this.component = component;
    this.module = deepLinkModule;
  }

  @Override
  public final void inject(Object parameter) {
    FlutterNavigationFragment instance = (FlutterNavigationFragment) parameter;
    // Set before the app-wide fields; a wrong instance fails on the cast before anything is set.
    instance.navigator = module.navigator();
    AppComponent appComponent = component;
    instance.viewModelFactory = AppComponent.viewModelFactory(appComponent);
    instance.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManagerProvider.get();
  }
}
