/*
 * Each get() returns a new factory lambda whose create ignores its argument; the injector it
 * returns casts the object to the container fragment and fills twelve fields. Both components are
 * read through withdrawnActivityComponent.self on every injection, so the values follow whatever
 * self and its component hold at that moment.
 */
package app.injection;

import app.callbacks.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

/**
 * Supplies a new FlutterSingleContainerFragment injector factory on each get(), bound to this
 * WithdrawnActivityComponent. The injector fills the fragment's fields as the other components' Flutter
 * container injectors do; the navigator comes from this component.
 */
public final class WithdrawnFlutterContainerInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final WithdrawnActivityComponent withdrawnActivityComponent;

    public WithdrawnFlutterContainerInjectorFactoryProvider(WithdrawnActivityComponent withdrawnActivityComponent) {
        this.withdrawnActivityComponent = withdrawnActivityComponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) object -> {
            // A fragment of any other type fails here with ClassCastException, since neither
            // lambda checks its argument.
            FlutterSingleContainerFragment target = (FlutterSingleContainerFragment) object;
            WithdrawnActivityComponent module = withdrawnActivityComponent.self;
            ApplicationComponent component = module.component;
            // configData, viewModelFactory and urls come from static ApplicationComponent methods
            // that are called again for each fragment; the other fields come from the component's
            // providers or from self.
            target.configData = ApplicationComponent.createRequestHeaders(component);
            target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
            target.firebaseAnalyticsManager = component.appNavigatorProvider.get();
            // buildHelper runs on the withdrawn component, so navigator is tied to that screen's
            // component rather than the application one.
            target.navigator = module.buildHelper();
            target.endpoint = component.endpointProvider.get();
            target.urls = ApplicationComponent.createApiUrlBuilder(component);
            target.networkStateObserver = component.resourcesProvider.get();
            target.featureFlagsConfiguration = component.analyticsProvider.get();
            target.appsFlyerManager = component.appLauncherProvider.get();
            target.paymentDataManager = component.paymentRepositoryProvider.get();
            target.paymentCallback = component.paymentStateProvider.get();
            target.accountDataManager = component.accountRepositoryProvider.get();
        };
    }
}
