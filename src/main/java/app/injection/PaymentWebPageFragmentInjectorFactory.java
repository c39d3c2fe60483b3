/*
 * Serves WebPageFragment instances in the card-list graph by returning a
 * WebPageFragmentMembersInjector, which needs only the application component.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.models.WebPageFragment;
import dagger.android.AndroidInjector;

public final class PaymentWebPageFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public PaymentWebPageFragmentInjectorFactory(
      ApplicationComponent component, CardListInjectorComponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // Type and null checks run before the injector is built; the instance is not stored.
    checkNotNull((WebPageFragment) instance);
    return new WebPageFragmentMembersInjector(component);
  }
}
