/*
 * Fills a MessageListFragment's fields. flexibleUpdateMapper comes from the
 * DeepLinkActivityComponent hosting the fragment; the rest come from ApplicationComponent
 * providers and helpers, plus one directly constructed flag.
 */
package app.injection;

import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import message.MessageListFragment;

public final class MessageListFragmentInjector implements AndroidInjector<MessageListFragment> {
  public final ApplicationComponent appComponent;

  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public MessageListFragmentInjector(ApplicationComponent appComponent,
      DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public void inject(MessageListFragment instance) {
    // Needs the activity-level component, so this injector must be built with the
    // DeepLinkActivityComponent of the hosting activity.
    instance.flexibleUpdateMapper = deepLinkActivityComponent.flexibleUpdateMapper();
    instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    instance.endpoint = appComponent.endpointProvider.get();
    instance.networkStateObserver = appComponent.resourcesProvider.get();
    // A new DebouncedFlag is constructed on each inject call, so each fragment instance gets its
    // own flag rather than sharing one.
    instance.doubleClickPreventer = new DebouncedFlag();
    instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
  }
}
