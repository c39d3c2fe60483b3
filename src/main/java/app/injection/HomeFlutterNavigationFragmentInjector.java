/*
 * Sets three fields on a FlutterNavigationFragment, one from the home activity subcomponent and
 * two from the application component; the injector keeps no per-fragment state, so one instance
 * can be reused across fragments.
 */
package app.injection;

import app.flutter.FlutterNavigationFragment;
import dagger.android.AndroidInjector;

/**
 * Injects FlutterNavigationFragment. The navigator comes from the home activity subcomponent, so
 * it is bound to that activity rather than to the application.
 */
public final class HomeFlutterNavigationFragmentInjector implements AndroidInjector<FlutterNavigationFragment> {
  public final ApplicationComponent appComponent;

  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public HomeFlutterNavigationFragmentInjector(
      ApplicationComponent appComponent,
      HomeActivitySubcomponent homeActivitySubcomponent) {
    this.appComponent = appComponent;
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public void inject(FlutterNavigationFragment instance) {
    // A new Navigator is created for each injected fragment.
    instance.navigator = this.homeActivitySubcomponent.createNavigator();
    // The view-model factory is built by the static helper on each injection rather than fetched
    // from a provider.
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    // firebaseAnalyticsManager is filled from appNavigatorProvider; whether repeated injections
    // get the same object depends on that provider's scope.
    instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
  }
}
