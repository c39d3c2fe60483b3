/*
 * Checks that the instance is a non-null SingleFilterFragment and returns a
 * SingleFilterFragmentMembersInjector carrying the application component and the deep-link
 * activity component.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.android.AndroidInjector;
import search.filter.SingleFilterFragment;

public final class SingleFilterFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent source;

  public SingleFilterFragmentInjectorFactory(
      ApplicationComponent component, DeepLinkActivityComponent source) {
    this.component = component;
    this.source = source;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // A wrong type or null throws here, so no injector is created for it.
    checkNotNull((SingleFilterFragment) instance);
    return new SingleFilterFragmentMembersInjector(component, source);
  }
}
