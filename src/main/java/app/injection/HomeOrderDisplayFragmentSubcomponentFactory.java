/*
 * Produces the member injector for an OrderDisplayFragment hosted by the Home activity, from the
 * application component and the HomeActivitySubcomponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.order.display.OrderDisplayFragment;

public final class HomeOrderDisplayFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public final HomeActivitySubcomponent deepLinkComponent;

  public HomeOrderDisplayFragmentSubcomponentFactory(ApplicationComponent appComponent, HomeActivitySubcomponent deepLinkComponent) {
    this.appComponent = appComponent;
    this.deepLinkComponent = deepLinkComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null instance.
    ((OrderDisplayFragment) instance).getClass();
    // A wrong type fails the cast with ClassCastException.
    // WebViewOrderDisplayFragmentSubcomponentFactory builds a different injector for the same
    // fragment class under the web view activity.
    return new HomeOrderDisplayFragmentMembersInjector(appComponent, deepLinkComponent);
  }
}
