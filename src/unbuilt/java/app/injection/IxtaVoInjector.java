/*
 * Sets an IxtaVoFragment's view-model factory and auth interceptor from the application component,
 * and wraps the jsonParserProvider value in a DelegatingProvider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import ixtavo.IxtaVoFragment;
import delegate.DelegatingProvider;

public final class IxtaVoInjector implements AndroidInjector<IxtaVoFragment> {
  public final ApplicationComponent component;

  public IxtaVoInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(IxtaVoFragment instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    // A new wrapper is made on each injection around whatever the provider returns at that moment.
    instance.wrapper = new DelegatingProvider(component.jsonParserProvider.get());
    instance.authInterceptor = component.authInterceptorProvider.get();
  }
}
