/*
 * Fills a FlutterSingleContainerFragment's fields from two sources. The application component
 * supplies providers and three static builders: request headers, the API URL builder and the
 * view-model factory. The deep-link subcomponent supplies the navigator through
 * flexibleUpdateMapper().
 */
package app.injection;

import app.callbacks.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class FlutterSingleContainerInjector implements AndroidInjector<FlutterSingleContainerFragment> {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public FlutterSingleContainerInjector(ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(FlutterSingleContainerFragment instance) {
    // configData, viewModelFactory and urls come from static ApplicationComponent helpers that
    // take the component. They are called again on every injection rather than read from a
    // provider.
    instance.configData = ApplicationComponent.createRequestHeaders(component);
    module.activityInjector();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    // navigator is the only field set from the deep-link subcomponent; every other field comes
    // from the application component.
    instance.navigator = module.flexibleUpdateMapper();
    instance.endpoint = component.endpointProvider.get();
    instance.urls = ApplicationComponent.createApiUrlBuilder(component);
    instance.networkStateObserver = component.resourcesProvider.get();
    instance.featureFlagsConfiguration = component.analyticsProvider.get();
    instance.appsFlyerManager = component.appLauncherProvider.get();
    // The payment repository, payment state and account repository each come from their own
    // provider on the application component.
    instance.paymentDataManager = component.paymentRepositoryProvider.get();
    instance.paymentCallback = component.paymentStateProvider.get();
    instance.accountDataManager = component.accountRepositoryProvider.get();
  }
}
