/*
 * Fills a RankingListFragment with a navigator created by the home-activity subcomponent, a
 * view-model factory built from the application component, and a DebouncedFlag of its own.
 */
package app.injection;

import app.settings.DebouncedFlag;
import dagger.android.AndroidInjector;
import ranking.RankingListFragment;

public final class RankingListInjector implements AndroidInjector<RankingListFragment> {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public RankingListInjector(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(RankingListFragment instance) {
    instance.navigator = module.createNavigator();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // Created per injection, so each fragment gets its own flag and never shares one.
    instance.doubleClickPreventer = new DebouncedFlag();
  }
}
