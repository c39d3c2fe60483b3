/*
 * inject casts the object and runs the helper, which sets three fields in order: the navigator
 * from the deep-link component, the firebaseAnalyticsManager from appNavigatorProvider, then the
 * view-model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductListCaldaVelFragment;

/**
 * Fills ProductListCaldaVelFragment, taking the navigator from the deep-link activity
 * module.
 */
public final class CaldaVelMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public CaldaVelMembersInjector(ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object object) {
    // A wrong type fails here with ClassCastException before any of the three fields is assigned.
    injectProductListCaldaVelFragment((ProductListCaldaVelFragment) object);
  }

  private ProductListCaldaVelFragment injectProductListCaldaVelFragment(ProductListCaldaVelFragment instance) {
    // flexibleUpdateMapper is called once per injection, so each fragment gets the value of its
    // own call.
    instance.navigator = module.flexibleUpdateMapper();
    instance.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    return instance;
  }
}
