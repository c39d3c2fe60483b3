/*
 * Populates a SingleFilterFragment. eventTracker is taken from the deep-link graph's
 * flexibleUpdateMapper, and the other four fields come from application providers or the static
 * view-model factory helper.
 */
package app.injection;

import dagger.android.AndroidInjector;
import search.filter.SingleFilterFragment;

public final class SingleFilterFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent source;

  public SingleFilterFragmentMembersInjector(
      ApplicationComponent component, DeepLinkActivityComponent source) {
    this.component = component;
    this.source = source;
  }

  @Override
  public void inject(Object instance) {
    SingleFilterFragment target = (SingleFilterFragment) instance;
    target.eventTracker = source.flexibleUpdateMapper();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.regionPreferences = component.regionConfigProvider.get();
    // resourceProvider is filled from firebaseProvider and networkStateObserver from
    // resourcesProvider; these lines set the mapping, not matching names.
    target.resourceProvider = component.firebaseProvider.get();
    target.networkStateObserver = component.resourcesProvider.get();
  }
}
