/*
 * Returns a RankingListTabFragment members injector holding the application component and the home
 * subcomponent, after checking that the instance is a non-null RankingListTabFragment.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.android.AndroidInjector;
import ranking.RankingListTabFragment;

public final class RankingListTabFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public RankingListTabFragmentInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // ClassCastException for another type and NullPointerException for null.
    checkNotNull((RankingListTabFragment) instance);
    return new RankingListTabFragmentMembersInjector(component, module);
  }
}
