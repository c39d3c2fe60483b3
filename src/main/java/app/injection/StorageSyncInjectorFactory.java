/*
 * Fills a MessageListFragment's injected fields. Its viewModel field comes from the home
 * component's createNavigator(), it gets a new DebouncedFlag, and analytics, the view-model
 * factory, endpoint, network-state observer and feature-flag configuration come from the
 * application component. StorageViewSubcomponentFactory.create returns this injector.
 */
package app.injection;

import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import message.MessageListFragment;

public final class StorageSyncInjectorFactory implements AndroidInjector {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent storageModule;

  public StorageSyncInjectorFactory(ApplicationComponent component,
      HomeActivitySubcomponent storageModule) {

    this.component = component;
    this.storageModule = storageModule;

  }

  @Override
  public final void inject(Object instance) {
    MessageListFragment fragment = (MessageListFragment) instance;
    // Here the viewModel field, not a navigator field, receives the result of createNavigator().
    fragment.viewModel = storageModule.createNavigator();
    fragment.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    fragment.endpoint = component.endpointProvider.get();
    fragment.networkStateObserver = component.resourcesProvider.get();
    fragment.doubleClickPreventer = new DebouncedFlag();
    fragment.featureFlagsConfiguration = component.analyticsProvider.get();
  }
}
