/*
 * Populates a FlutterSingleContainerFragment's fields. The navigator comes from the
 * HomeActivitySubcomponent that hosts the fragment. Every other field comes from the
 * ApplicationComponent: through provider get calls, static factory helpers, or one stored field.
 * Providers are queried again on each inject call, so whether a field gets a shared or a new
 * object depends on how each provider is scoped.
 */
package app.injection;

import app.callbacks.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class FlutterSingleContainerFragmentInjector
    implements AndroidInjector<FlutterSingleContainerFragment> {
  public final ApplicationComponent appComponent;

  public final HomeActivitySubcomponent homeActivitySubcomponent;

  public FlutterSingleContainerFragmentInjector(
      ApplicationComponent appComponent,
      HomeActivitySubcomponent homeActivitySubcomponent) {
    this.appComponent = appComponent;
    this.homeActivitySubcomponent = homeActivitySubcomponent;
  }

  @Override
  public void inject(FlutterSingleContainerFragment instance) {
    // The request headers come from a static helper that takes the component as an argument, not
    // from a provider.
    instance.configData = ApplicationComponent.createRequestHeaders(appComponent);
    homeActivitySubcomponent.getDispatchingAndroidInjectorOfObject();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    instance.navigator = homeActivitySubcomponent.createNavigator();
    instance.endpoint = appComponent.endpointProvider.get();
    instance.urls = ApplicationComponent.createApiUrlBuilder(appComponent);
    instance.networkStateObserver = appComponent.resourcesProvider.get();
    instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    instance.appsFlyerManager = appComponent.appLauncherProvider.get();
    instance.paymentDataManager = appComponent.paymentRepositoryProvider.get();
    instance.paymentCallback = appComponent.paymentStateProvider.get();
    instance.accountDataManager = appComponent.accountRepositoryProvider.get();
    // Unlike the other fields, orderLists receives the stored orderHistoryUseCaseFactory object
    // itself, not a value obtained through a provider's get.
    instance.orderLists = appComponent.orderHistoryUseCaseFactory;
  }
}
