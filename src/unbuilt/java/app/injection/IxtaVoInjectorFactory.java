/*
 * Creates an IxtaVoInjector from the stored application component alone; the injector uses no
 * activity-level bindings.
 */
package app.injection;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ixtavo.IxtaVoFragment;

public final class IxtaVoInjectorFactory implements AndroidInjector.Factory<IxtaVoFragment> {
  public final ApplicationComponent component;

  public IxtaVoInjectorFactory(ApplicationComponent component, CardListInjectorComponent cardListComponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<IxtaVoFragment> create(IxtaVoFragment instance) {
    // A null fragment throws a NullPointerException; each valid call returns a new injector.
    Preconditions.checkNotNull(instance);
    return new IxtaVoInjector(component);
  }
}
