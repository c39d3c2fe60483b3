/*
 * Turns a HomeFragment hosted by a deep-link activity into its member injector, pairing the
 * application component with that activity's DeepLinkActivityComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.home.banner.HomeFragment;

public final class DeepLinkHomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public final DeepLinkActivityComponent deepLinkComponent;

  public DeepLinkHomeFragmentSubcomponentFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkComponent) {
    this.appComponent = appComponent;
    this.deepLinkComponent = deepLinkComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null instance.
    ((HomeFragment) instance).getClass();
    // The cast throws ClassCastException for other types. The fragment itself is not kept, and
    // each call returns a new injector holding both components.
    return new HomeFragmentMembersInjector(appComponent, deepLinkComponent);
  }
}
