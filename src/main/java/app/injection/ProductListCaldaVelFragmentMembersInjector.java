/*
 * Each inject call casts the instance and writes three fields in order: navigator, analytics
 * manager, then view-model factory. Both graphs are fixed at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ranking.ProductListCaldaVelFragment;

/**
 * Fills ProductListCaldaVelFragment with a navigator from the home activity graph, plus
 * analytics and the view-model factory.
 */
public final class ProductListCaldaVelFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public ProductListCaldaVelFragmentMembersInjector(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object instance) {
    // The cast comes first, so an instance of another type fails with ClassCastException before
    // any field is set.
    ProductListCaldaVelFragment target = (ProductListCaldaVelFragment) instance;
    target.navigator = module.createNavigator();
    // The analytics field is filled from appNavigatorProvider; the pairing is set by this line,
    // not by the names.
    target.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
