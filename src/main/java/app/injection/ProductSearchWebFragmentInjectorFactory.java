/*
 * Makes WebFragment2 injectors for product search. create checks the instance's type, then returns
 * a new ProductSearchWebFragmentInjector holding the application component and the product-search
 * component, which later supplies the navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.webview.WebFragment2;

public final class ProductSearchWebFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final ProductSearchActivityComponent module;

  public ProductSearchWebFragmentInjectorFactory(ApplicationComponent component,
      ProductSearchActivityComponent webViewModule) {
    this.component = component;
    this.module = webViewModule;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null or mistyped instance.
    ((WebFragment2) instance).getClass();
    return new ProductSearchWebFragmentInjector(component, module);
  }
}
