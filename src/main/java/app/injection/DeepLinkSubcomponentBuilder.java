/*
 * Creates a DeepLinkActivityComponent for a single DeepLinkActivity, tying it to the shared
 * application component.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;

import dagger.android.AndroidInjector;

public final class DeepLinkSubcomponentBuilder implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public DeepLinkSubcomponentBuilder(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Any other type fails this cast with ClassCastException.
    DeepLinkActivity deepLinkActivity = (DeepLinkActivity) instance;
    // Fails on a null activity.
    deepLinkActivity.getClass();
    // Each call yields a new component that keeps this activity, which flexibleUpdateMapper hands
    // to every Navigator it builds.
    return new DeepLinkActivityComponent(appComponent, deepLinkActivity);
  }
}
