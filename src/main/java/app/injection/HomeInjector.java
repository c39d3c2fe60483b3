/*
 * Fills five fields of a SingleFilterFragment: one from the product search component's
 * searchParams() and four from the application graph, each looked up on every inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import search.filter.SingleFilterFragment;

/**
 * Fills SingleFilterFragment under the product search activity component, taking its navigator from
 * that component and the other fields from the application graph.
 */
public final class HomeInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public final ProductSearchActivityComponent source;

  public HomeInjector(ApplicationComponent component, ProductSearchActivityComponent source) {
    this.component = component;
    this.source = source;
  }

  @Override
  public void inject(Object instance) {
    // A null argument passes this cast and fails with NullPointerException at the first
    // assignment; any other type throws ClassCastException.
    SingleFilterFragment target = (SingleFilterFragment) instance;
    // eventTracker is the only value taken from the product search component.
    target.eventTracker = source.searchParams();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.regionPreferences = component.regionConfigProvider.get();
    target.resourceProvider = component.firebaseProvider.get();
    target.networkStateObserver = component.resourcesProvider.get();
  }
}
