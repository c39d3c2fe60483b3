/*
 * Gives a CardListFragment its card-list repository and view-model factory from application-level
 * providers, after a payment-state lookup and a null check.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.android.AndroidInjector;
import payment.CardListFragment;

public final class CardListFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public CardListFragmentMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    CardListFragment target = (CardListFragment) instance;
    component.paymentStateProvider.get();
    // Null is rejected here before either field is written, so a failed call leaves the fragment
    // untouched.
    checkNotNull(target);
    target.cardListRepository = component.paymentRepositoryProvider.get();
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
  }
}
