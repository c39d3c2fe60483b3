/*
 * Writes four fields on a RankingListTabFragment: a navigator from the home subcomponent, and the
 * analytics manager, view-model factory and network observer from the application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.RankingListTabFragment;

public final class RankingListTabFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public RankingListTabFragmentMembersInjector(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object instance) {
    RankingListTabFragment target = (RankingListTabFragment) instance;
    // The navigator is the only field taken from the activity graph; the rest are
    // application-level.
    target.navigator = module.createNavigator();
    target.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.networkStateObserver = component.resourcesProvider.get();
  }
}
