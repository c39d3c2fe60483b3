/*
 * Produces the member injector for an OrderDisplayFragment hosted by the web view activity, from
 * the application component and the WebViewActivitySubcomponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.order.display.OrderDisplayFragment;

public final class WebViewOrderDisplayFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public final WebViewActivitySubcomponent webViewComponent;

  public WebViewOrderDisplayFragmentSubcomponentFactory(ApplicationComponent appComponent, WebViewActivitySubcomponent webViewComponent) {
    this.appComponent = appComponent;
    this.webViewComponent = webViewComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null instance.
    ((OrderDisplayFragment) instance).getClass();
    // A wrong type fails the cast with ClassCastException.
    // HomeOrderDisplayFragmentSubcomponentFactory builds a different injector for the same
    // fragment class under the Home activity.
    return new WebViewOrderDisplayFragmentMembersInjector(appComponent, webViewComponent);
  }
}
