/*
 * Creates a CardListFragmentMembersInjector for a CardListFragment, handing it the application
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import payment.CardListFragment;

public final class AdapterInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public AdapterInjectorFactory(ApplicationComponent component, CardListInjectorComponent viewModelModule) {

    this.component = component;

  }

  @Override
  public final AndroidInjector create(Object instance) {
    // A null instance throws NullPointerException and any other type throws ClassCastException, so
    // create returns an injector only for a real CardListFragment.
    Objects.requireNonNull((CardListFragment) instance);
    return new CardListFragmentMembersInjector(component);
  }
}
