/*
 * Fills MessageHistoryFragment with a navigator from the web-view activity scope and, from the
 * application component, a view-model factory, endpoint and feature-flags configuration. It also
 * gives the fragment its own DebouncedFlag and reads the resources provider.
 */
package app.injection;

import app.settings.DebouncedFlag;
import app.settings.NetworkMonitor;
import dagger.android.AndroidInjector;
import message.MessageHistoryFragment;

public final class MessageHistoryMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public final WebViewActivitySubcomponent activityComponent;

  public MessageHistoryMembersInjector(ApplicationComponent component, WebViewActivitySubcomponent activityComponent) {
    this.component = component;
    this.activityComponent = activityComponent;
  }

  @Override
  public void inject(Object object) {
    // The cast throws ClassCastException for any other type before the helper runs.
    injectMessageHistoryFragment((MessageHistoryFragment) object);
  }

  private MessageHistoryFragment injectMessageHistoryFragment(MessageHistoryFragment instance) {
    // newWebViewPresenter builds a new Navigator around the web-view activity on every call, so
    // each fragment gets its own navigator.
    instance.navigator = activityComponent.newWebViewPresenter();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.endpoint = component.endpointProvider.get();
    // Resolved from the provider but not kept.
    NetworkMonitor unused = component.resourcesProvider.get();
    // A new flag is made per injection, so fragments do not share debounce state.
    instance.doubleClickPreventer = new DebouncedFlag();
    instance.featureFlagsConfiguration = component.analyticsProvider.get();
    return instance;
  }
}
