/*
 * Produces a CardListFragment members injector after type and null checks, and passes only the
 * application component on to it.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.android.AndroidInjector;
import payment.CardListFragment;

public final class CardListFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public CardListFragmentInjectorFactory(
      ApplicationComponent component, CardListInjectorComponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // ClassCastException for another type and NullPointerException for null; the instance itself
    // is not kept.
    checkNotNull((CardListFragment) instance);
    return new CardListFragmentMembersInjector(component);
  }
}
