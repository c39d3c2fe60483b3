/*
 * Produces the member injector for a ProductListTabFragment hosted by a deep-link activity, from
 * the application component and that activity's DeepLinkActivityComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductListTabFragment;

public final class DeepLinkProductListTabFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public final DeepLinkActivityComponent deepLinkComponent;

  public DeepLinkProductListTabFragmentSubcomponentFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkComponent) {
    this.appComponent = appComponent;
    this.deepLinkComponent = deepLinkComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null instance.
    ((ProductListTabFragment) instance).getClass();
    // A wrong type fails the cast with ClassCastException, and the fragment is not stored.
    // ProductSearchProductListTabFragmentSubcomponentFactory builds a different injector for the
    // same fragment class under the product search activity.
    return new DeepLinkProductListTabFragmentMembersInjector(appComponent, deepLinkComponent);
  }
}
