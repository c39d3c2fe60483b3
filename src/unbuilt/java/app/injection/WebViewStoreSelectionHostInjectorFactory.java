/*
 * Builds WebViewStoreSelectionHostInjector instances for StoreSelectionHostFragment. Of its
 * constructor arguments, only the application component is stored.
 */
package app.injection;

import storeselection.StoreSelectionHostFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class WebViewStoreSelectionHostInjectorFactory implements AndroidInjector.Factory<StoreSelectionHostFragment> {
  public final ApplicationComponent component;

  public WebViewStoreSelectionHostInjectorFactory(ApplicationComponent component,
      WebViewActivitySubcomponent webViewComponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<StoreSelectionHostFragment> create(StoreSelectionHostFragment instance) {
    // A null fragment throws a NullPointerException; otherwise each call returns a new injector,
    // which receives the fragment later through inject().
    Preconditions.checkNotNull(instance);
    return new WebViewStoreSelectionHostInjector(component);
  }
}
