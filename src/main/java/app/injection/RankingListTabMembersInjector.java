/*
 * Fills RankingListTabFragment with four values. The navigator comes from the deep-link component,
 * and the analytics manager, view-model factory and networkStateObserver come from the application
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.RankingListTabFragment;

public final class RankingListTabMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public RankingListTabMembersInjector(ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object object) {
    // Any other type throws ClassCastException here before any field is set.
    injectRankingListTabFragment((RankingListTabFragment) object);
  }

  private RankingListTabFragment injectRankingListTabFragment(RankingListTabFragment instance) {
    // The navigator is taken from flexibleUpdateMapper, which is the same call
    // CaldaVelMembersInjector uses for its fragment.
    instance.navigator = module.flexibleUpdateMapper();
    instance.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.networkStateObserver = component.resourcesProvider.get();
    return instance;
  }
}
