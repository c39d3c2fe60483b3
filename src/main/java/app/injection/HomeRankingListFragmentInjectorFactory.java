/*
 * Type-checks a RankingListFragment and returns a new HomeRankingListFragmentInjector over the
 * application component and home subcomponent captured at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.RankingListFragment;

/**
 * Builds RankingListFragment injectors tied to one home subcomponent.
 */
public final class HomeRankingListFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public HomeRankingListFragmentInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent homeActivitySubcomponent) {
    this.component = component;
    // The parameter name differs from the field; both hold the same home subcomponent.
    this.module = homeActivitySubcomponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((RankingListFragment) instance).getClass();
    // Nothing is cached; each create call builds a separate injector.
    return new HomeRankingListFragmentInjector(component, module);
  }
}
