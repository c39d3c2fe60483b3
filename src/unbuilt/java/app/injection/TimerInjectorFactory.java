/*
 * Fills a WithdrawnFragment's injected fields. Its androidInjector and apiParameter come from the
 * withdrawn activity component, through dispatchingInjector() and buildHelper() respectively. The
 * rest come from application-component providers and the static createViewModelFactory and
 * createApiUrlBuilder helpers. TimerSubcomponentFactory.create returns this injector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import withdrawn.WithdrawnFragment;

public final class TimerInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final WithdrawnActivityComponent timerProvider;

  public TimerInjectorFactory(ApplicationComponent component, WithdrawnActivityComponent timerProvider) {

    this.component = component;
    this.timerProvider = timerProvider;

  }

  @Override
  public final void inject(Object instance) {
    WithdrawnFragment fragment = (WithdrawnFragment) instance;
    fragment.androidInjector = timerProvider.dispatchingInjector();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    // apiParameter is filled from buildHelper(), the same call ConfigInjectorFactory uses for a
    // WebFragment's navigator.
    fragment.apiParameter = timerProvider.buildHelper();
    fragment.endpoint = component.endpointProvider.get();
    fragment.reviewPromptState = ApplicationComponent.createApiUrlBuilder(component);
    fragment.networkStateObserver = component.resourcesProvider.get();
    fragment.featureFlagsConfiguration = component.analyticsProvider.get();
    fragment.appsFlyerManager = component.appLauncherProvider.get();
    fragment.paymentDataManager = component.paymentRepositoryProvider.get();
    fragment.paymentCallback = component.paymentStateProvider.get();
  }
}
