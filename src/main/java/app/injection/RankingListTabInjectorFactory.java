/*
 * Makes injectors for RankingListTabFragment in the deep-link scope. create checks the fragment's
 * type and non-nullness and passes both components to a new RankingListTabMembersInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import ranking.RankingListTabFragment;

public final class RankingListTabInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public RankingListTabInjectorFactory(
      ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector create(Object object) {
    RankingListTabFragment rankingListTabFragment = (RankingListTabFragment) object;
    // Null gets past the cast, so it is rejected here with NullPointerException.
    Objects.requireNonNull(rankingListTabFragment);
    return new RankingListTabMembersInjector(component, module);
  }
}
